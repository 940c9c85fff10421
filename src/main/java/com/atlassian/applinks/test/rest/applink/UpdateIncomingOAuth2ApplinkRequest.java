/*
 * Builds a request that updates the incoming side of one OAuth2 applink. The path is the applink
 * ID followed by an "/incoming" segment, and the body is the optional IncomingClientUpdateEntity.
 * The Builder fixes the ID at construction, lets the entity be set or cleared, and build copies
 * both into the request.
 */
package com.atlassian.applinks.test.rest.applink;

import com.atlassian.applinks.core.rest.model.IncomingClientUpdateEntity;
import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.rest.AbstractRestRequest;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

public class UpdateIncomingOAuth2ApplinkRequest extends AbstractRestRequest {
    private final IncomingClientUpdateEntity incomingClientUpdateEntity;

    private final String applinkId;

    private UpdateIncomingOAuth2ApplinkRequest(final Builder builder) {
        super(builder);
        this.incomingClientUpdateEntity = builder.incomingClientUpdateEntity;
        this.applinkId = builder.applinkId;
    }

    @Nullable
    @Override
    protected Object getBody() {
        return incomingClientUpdateEntity;
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        // The ID segment is added first and "/incoming" after it, so an ID abc gives abc followed
        // by /incoming.
        return RestUrl.forPath(applinkId).add("/incoming");
    }

    public static class Builder extends AbstractBuilder<Builder, UpdateIncomingOAuth2ApplinkRequest> {
        private final String applinkId;
        private IncomingClientUpdateEntity incomingClientUpdateEntity;

        public Builder(@Nonnull String applinkId) {
            // Not null-checked; callers must supply an ID, because getPath passes it directly to
            // RestUrl.forPath.
            this.applinkId = applinkId;
        }

        @Nonnull
        @Override
        public UpdateIncomingOAuth2ApplinkRequest build() {
            return new UpdateIncomingOAuth2ApplinkRequest(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }

        public Builder incomingClientUpdateEntity(@Nullable IncomingClientUpdateEntity incomingClientUpdateEntity) {
            // Each call replaces the previous entity; null means getBody returns null and no
            // update entity is sent.
            this.incomingClientUpdateEntity = incomingClientUpdateEntity;
            return this;
        }
    }
}
