/*
 * Points an applink request at its OAuth sub-resource: the builder takes the applink id and passes
 * it up, and getPath adds one segment after the path the parent derives from that id.
 */
package com.atlassian.applinks.test.rest.status;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.rest.AbstractApplinkRequest;

import jakarta.annotation.Nonnull;

/**
 * Request for the OAuth status of one applink: {@code {id}/oauth}.
 */
public class ApplinkOAuthStatusRequest extends AbstractApplinkRequest {
    private ApplinkOAuthStatusRequest(final Builder builder) {
        super(builder);
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        // Builds on the parent's path rather than replacing it, so a change to the parent's path
        // moves this one too.
        return super.getPath().add("oauth");
    }

    public static class Builder extends AbstractApplinkRequestBuilder<Builder, ApplinkOAuthStatusRequest> {
        public Builder(@Nonnull final String applinkId) {
            super(applinkId);
        }

        @Nonnull
        @Override
        public ApplinkOAuthStatusRequest build() {
            return new ApplinkOAuthStatusRequest(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }
    }
}
