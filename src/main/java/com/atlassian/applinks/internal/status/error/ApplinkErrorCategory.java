package com.atlassian.applinks.internal.status.error;

/**
 * Groups of {@link ApplinkErrorType}s.
 */
public enum ApplinkErrorCategory {
    NETWORK_ERROR,
    CONFIG_ERROR
}
