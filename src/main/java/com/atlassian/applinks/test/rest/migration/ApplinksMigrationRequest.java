/*
 * Describes a REST request aimed at one applink, identified by its id. The Builder takes the id
 * from a TestApplink.Side. build() passes the builder to the constructor, which hands the shared
 * settings to AbstractRestRequest and keeps the id. getPath then turns that id into the request
 * path.
 */
package com.atlassian.applinks.test.rest.migration;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.data.applink.TestApplink;
import com.atlassian.applinks.test.rest.AbstractRestRequest;

import jakarta.annotation.Nonnull;

public class ApplinksMigrationRequest extends AbstractRestRequest {
    private final String applinkId;

    protected ApplinksMigrationRequest(Builder builder) {
        super(builder);
        this.applinkId = builder.id;
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        // The id on its own forms the path; the base URL comes from whichever tester sends the
        // request.
        return RestUrl.forPath(applinkId);
    }

    public static final class Builder extends AbstractBuilder<Builder, ApplinksMigrationRequest> {
        private final String id;

        public Builder(@Nonnull TestApplink.Side applink) {
            // The id is read once, here, so build() always uses the value the Side had at this
            // point.
            this.id = applink.id();
        }

        @Nonnull
        @Override
        public ApplinksMigrationRequest build() {
            return new ApplinksMigrationRequest(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            // Returning this lets the fluent setters inherited from AbstractBuilder return Builder
            // rather than the base type.
            return this;
        }
    }
}
