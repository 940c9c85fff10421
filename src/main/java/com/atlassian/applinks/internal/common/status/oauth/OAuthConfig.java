/*
 * Immutable holder of three OAuth flags for one direction of an applink. The constructor accepts
 * any combination, for example twoLoEnabled true while enabled is false.
 */
package com.atlassian.applinks.internal.common.status.oauth;

/**
 * How OAuth is set up in one direction of an applink.
 */
public final class OAuthConfig {
    private final boolean enabled;
    private final boolean twoLoEnabled;
    private final boolean twoLoImpersonationEnabled;

    /**
     * RestApplinkOAuthStatus builds this from the "enabled", "twoLoEnabled" and
     * "twoLoImpersonationEnabled" keys, in the same order as these parameters.
     */
    public OAuthConfig(final boolean enabled, final boolean twoLoEnabled, final boolean twoLoImpersonationEnabled) {
        this.enabled = enabled;
        this.twoLoEnabled = twoLoEnabled;
        this.twoLoImpersonationEnabled = twoLoImpersonationEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isTwoLoEnabled() {
        return twoLoEnabled;
    }

    public boolean isTwoLoImpersonationEnabled() {
        return twoLoImpersonationEnabled;
    }
}
