/*
 * Builds a request for the outgoing side of one OAuth2 applink. The path is the applink ID
 * followed by an "/outgoing" segment, and the body is the optional OutgoingApplinkInputEntity. The
 * ID is fixed when the Builder is constructed, while the entity may be set, replaced or cleared
 * before build copies both into the request.
 */
package com.atlassian.applinks.test.rest.applink;

import com.atlassian.applinks.core.rest.model.OutgoingApplinkInputEntity;
import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.rest.AbstractRestRequest;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

public class OutgoingOAuth2ApplinkRequest extends AbstractRestRequest {
    private final OutgoingApplinkInputEntity outgoingApplinkInputEntity;

    private final String applinkId;

    private OutgoingOAuth2ApplinkRequest(final Builder builder) {
        super(builder);
        this.outgoingApplinkInputEntity = builder.outgoingApplinkInputEntity;
        this.applinkId = builder.applinkId;
    }

    @Nullable
    @Override
    protected Object getBody() {
        return outgoingApplinkInputEntity;
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        // Order matters: the ID segment comes first and "/outgoing" is appended after it, so an ID
        // abc gives abc followed by /outgoing.
        return RestUrl.forPath(applinkId).add("/outgoing");
    }

    public static class Builder extends AbstractBuilder<Builder, OutgoingOAuth2ApplinkRequest> {
        private OutgoingApplinkInputEntity outgoingApplinkInputEntity;
        private final String applinkId;

        public Builder(@Nonnull String applinkId) {
            // No null check here; a null ID only reaches RestUrl.forPath later, when getPath runs.
            this.applinkId = applinkId;
        }

        @Nonnull
        @Override
        public OutgoingOAuth2ApplinkRequest build() {
            return new OutgoingOAuth2ApplinkRequest(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }

        public Builder outgoingApplinkInputEntity(@Nullable OutgoingApplinkInputEntity outgoingApplinkInputEntity) {
            // The last call wins, and null leaves the request without a body.
            this.outgoingApplinkInputEntity = outgoingApplinkInputEntity;
            return this;
        }
    }
}
