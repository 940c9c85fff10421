/*
 * Describes a test REST request that sends a cloud product connection accept request as its body
 * to the path "/". The builder holds the entity until build() passes the builder to the private
 * constructor, which copies the reference into a final field. getBody and getPath then supply what
 * the request sends and where it goes.
 */
package com.atlassian.applinks.test.rest.uniconn;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.internal.rest.model.uniconn.CloudProductConnectionAcceptRequest;
import com.atlassian.applinks.test.rest.AbstractRestRequest;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

/**
 * REST request for creating an application link from a cloud product connection accept request.
 */
public final class CreateCloudProductConnectionApplinkRequest extends AbstractRestRequest {

    public static class Builder extends AbstractRestRequest.AbstractBuilder<Builder, CreateCloudProductConnectionApplinkRequest> {
        /**
         * Stays null unless entity() is called, so a request built without it has a null body.
         */
        private CloudProductConnectionAcceptRequest entity;

        @Nonnull
        @Override
        public CreateCloudProductConnectionApplinkRequest build() {
            return new CreateCloudProductConnectionApplinkRequest(this);
        }

        @Override
        @Nonnull
        protected Builder self() {
            return this;
        }

        /**
         * Returns the builder for chaining; passing null clears an entity set earlier.
         */
        public Builder entity(@Nullable final CloudProductConnectionAcceptRequest entity) {
            this.entity = entity;
            return this;
        }

    }


    private final CloudProductConnectionAcceptRequest entity;

    private CreateCloudProductConnectionApplinkRequest(final Builder builder) {
        super(builder);
        this.entity = builder.entity;
    }

    @Nullable
    @Override
    protected Object getBody() {
        return entity;
    }

    @Override
    @Nonnull
    protected RestUrl getPath() {
        // No id or extra segment is added to the path, so every detail of the new link travels in
        // the body.
        return RestUrl.forPath("/");
    }

}
