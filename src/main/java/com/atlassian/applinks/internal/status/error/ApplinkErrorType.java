package com.atlassian.applinks.internal.status.error;

/**
 * What is wrong with an applink, and the category that belongs to.
 */
public enum ApplinkErrorType {
    CONNECTION_REFUSED(ApplinkErrorCategory.NETWORK_ERROR),
    AUTH_LEVEL_MISMATCH(ApplinkErrorCategory.CONFIG_ERROR);

    private final ApplinkErrorCategory category;

    ApplinkErrorType(final ApplinkErrorCategory category) {
        this.category = category;
    }

    public ApplinkErrorCategory getCategory() {
        return category;
    }
}
