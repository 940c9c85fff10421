/*
 * Builds a request that carries an IncomingApplinkInputEntity as its body and targets the "/"
 * path. The Builder holds the optional entity until build copies it into the request, which then
 * exposes it only through getBody.
 */
package com.atlassian.applinks.test.rest.applink;

import com.atlassian.applinks.core.rest.model.IncomingApplinkInputEntity;
import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.rest.AbstractRestRequest;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

public class IncomingOAuth2ApplinkRequest extends AbstractRestRequest {
    /**
     * Null when the builder setter was never called or was given null, in which case getBody also
     * returns null.
     */
    private final IncomingApplinkInputEntity incomingApplinkInputEntity;

    private IncomingOAuth2ApplinkRequest(final Builder builder) {
        super(builder);
        this.incomingApplinkInputEntity = builder.incomingApplinkInputEntity;
    }

    @Nullable
    @Override
    protected Object getBody() {
        return incomingApplinkInputEntity;
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        // Uses forPath with a literal "/" rather than an applink ID or RestUrl.EMPTY.
        return RestUrl.forPath("/");
    }

    public static class Builder extends AbstractBuilder<Builder, IncomingOAuth2ApplinkRequest> {
        private IncomingApplinkInputEntity incomingApplinkInputEntity;

        @Nonnull
        @Override
        public IncomingOAuth2ApplinkRequest build() {
            return new IncomingOAuth2ApplinkRequest(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }

        /**
         * Can be called repeatedly: the last value wins, and passing null clears an entity set
         * earlier.
         */
        public Builder incomingApplinkInputEntity(@Nullable IncomingApplinkInputEntity incomingApplinkInputEntity) {
            this.incomingApplinkInputEntity = incomingApplinkInputEntity;
            return this;
        }
    }
}
