/*
 * Holds an OAuth status as a JSON map and turns it into an ApplinkOAuthStatus. asDomain takes the
 * "incoming" and "outgoing" objects, each as a BaseRestEntity or a plain map. It converts each one
 * with asConfig into an OAuthConfig. A missing key ends in
 * IllegalRestRepresentationStateException.
 */
package com.atlassian.applinks.internal.rest.model.status;

import com.atlassian.applinks.internal.common.status.oauth.OAuthConfig;
import com.atlassian.applinks.internal.rest.model.BaseRestEntity;
import com.atlassian.applinks.internal.rest.model.RestRepresentation;
import com.atlassian.applinks.internal.status.oauth.ApplinkOAuthStatus;

import jakarta.annotation.Nonnull;

/**
 * The REST form of {@link ApplinkOAuthStatus}: an "incoming" and an "outgoing" object, each with
 * the flags of its {@link OAuthConfig}.
 */
public class RestApplinkOAuthStatus extends BaseRestEntity implements RestRepresentation<ApplinkOAuthStatus> {
    public static final String INCOMING = "incoming";
    public static final String OUTGOING = "outgoing";
    public static final String ENABLED = "enabled";
    public static final String TWO_LO_ENABLED = "twoLoEnabled";
    public static final String TWO_LO_IMPERSONATION_ENABLED = "twoLoImpersonationEnabled";

    /**
     * Creates an empty entity; calling asDomain on it without filling it throws "Missing required
     * value: incoming".
     */
    public RestApplinkOAuthStatus() {
    }

    @Nonnull
    @Override
    public ApplinkOAuthStatus asDomain() {
        // Incoming is converted first, so when both objects are missing only incoming is reported.
        return new ApplinkOAuthStatus(asConfig(getRequiredRestEntity(INCOMING, BaseRestEntity.class)),
                asConfig(getRequiredRestEntity(OUTGOING, BaseRestEntity.class)));
    }

    private static OAuthConfig asConfig(final BaseRestEntity config) {
        // Each flag must be present. The message names only the flag, for example "Missing
        // required value: enabled", not its direction. A string value such as "true" fails the
        // Boolean cast in getBooleanValue with ClassCastException.
        return new OAuthConfig(requiredValue(ENABLED, config.getBooleanValue(ENABLED)),
                requiredValue(TWO_LO_ENABLED, config.getBooleanValue(TWO_LO_ENABLED)),
                requiredValue(TWO_LO_IMPERSONATION_ENABLED, config.getBooleanValue(TWO_LO_IMPERSONATION_ENABLED)));
    }
}
