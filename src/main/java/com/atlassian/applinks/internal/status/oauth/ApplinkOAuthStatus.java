/*
 * Immutable pair of OAuthConfig values for the incoming and outgoing directions.
 * RestApplinkOAuthStatus.asDomain builds it.
 */
package com.atlassian.applinks.internal.status.oauth;

import com.atlassian.applinks.internal.common.status.oauth.OAuthConfig;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * The OAuth set-up of an applink, incoming and outgoing.
 */
public final class ApplinkOAuthStatus {
    private final OAuthConfig incoming;
    private final OAuthConfig outgoing;

    /**
     * Rejects null with a NullPointerException naming the argument, so neither getter can return
     * null.
     */
    public ApplinkOAuthStatus(@Nonnull final OAuthConfig incoming, @Nonnull final OAuthConfig outgoing) {
        this.incoming = Objects.requireNonNull(incoming, "incoming");
        this.outgoing = Objects.requireNonNull(outgoing, "outgoing");
    }

    @Nonnull
    public OAuthConfig getIncoming() {
        return incoming;
    }

    @Nonnull
    public OAuthConfig getOutgoing() {
        return outgoing;
    }
}
