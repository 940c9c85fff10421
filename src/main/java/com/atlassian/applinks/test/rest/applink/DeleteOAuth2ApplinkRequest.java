/*
 * Builds a request addressed to one OAuth2 applink by its ID and carrying no body. The ID is fixed
 * when the Builder is constructed, copied into the request by build, and becomes the single path
 * segment.
 */
package com.atlassian.applinks.test.rest.applink;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.rest.AbstractRestRequest;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

/**
 * Request targeting an OAuth2 Application link by its ID, without a body.
 */
public class DeleteOAuth2ApplinkRequest extends AbstractRestRequest {
    private final String applinkId;

    private DeleteOAuth2ApplinkRequest(final Builder builder) {
        super(builder);
        this.applinkId = builder.applinkId;
    }

    @Nullable
    @Override
    protected Object getBody() {
        // Always null, so no entity is sent whatever the builder state.
        return null;
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        return RestUrl.forPath(applinkId);
    }

    public static class Builder extends AbstractBuilder<Builder, DeleteOAuth2ApplinkRequest> {
        private final String applinkId;

        public Builder(@Nonnull String applinkId) {
            // Callers must pass a non-null ID: this constructor does no check of its own, and
            // getPath hands the value straight to RestUrl.forPath.
            this.applinkId = applinkId;
        }

        @Nonnull
        @Override
        public DeleteOAuth2ApplinkRequest build() {
            return new DeleteOAuth2ApplinkRequest(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }
    }
}
