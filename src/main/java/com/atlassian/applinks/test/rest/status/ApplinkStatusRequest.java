/*
 * Describes a test REST request for the status of one applink, made through a nested builder that
 * starts from an applink id or a test applink side. Both builder constructors set the expected
 * response to 200 OK, so a request built with no further calls expects it. forApplinkId builds
 * such a request from an id in one step.
 */
package com.atlassian.applinks.test.rest.status;

import com.atlassian.applinks.test.data.applink.TestApplink;
import com.atlassian.applinks.test.rest.AbstractApplinkRequest;

import jakarta.annotation.Nonnull;
import jakarta.ws.rs.core.Response;

public class ApplinkStatusRequest extends AbstractApplinkRequest {

    public static class Builder extends AbstractApplinkRequestBuilder<Builder, ApplinkStatusRequest> {
        public Builder(@Nonnull final String applinkId) {
            super(applinkId);
            expectStatus(Response.Status.OK);
        }

        public Builder(@Nonnull final TestApplink.Side applink) {
            super(applink);
            expectStatus(Response.Status.OK);
        }

        @Nonnull
        @Override
        public ApplinkStatusRequest build() {
            return new ApplinkStatusRequest(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            // Returning this lets the chained setters inherited from the generic base builder keep
            // the concrete Builder type.
            return this;
        }
    }

    @Nonnull
    public static ApplinkStatusRequest forApplinkId(@Nonnull String applinkId) {
        return new Builder(applinkId).build();
    }

    public ApplinkStatusRequest(@Nonnull Builder builder) {
        super(builder);
    }
}
