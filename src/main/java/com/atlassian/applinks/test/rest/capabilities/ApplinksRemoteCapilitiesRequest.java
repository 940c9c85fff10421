/*
 * Holds one applink id, checked for null in the builder, and derives the path from it. Query
 * parameters such as maxAge and the expected status come through the inherited builder and are
 * sent by whichever tester receives the request.
 */
package com.atlassian.applinks.test.rest.capabilities;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.rest.AbstractRestRequest;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Request for the capabilities of the application at the other end of one applink:
 * {@code remote/{id}}.
 */
public class ApplinksRemoteCapilitiesRequest extends AbstractRestRequest {
    private final String applinkId;

    private ApplinksRemoteCapilitiesRequest(final Builder builder) {
        super(builder);
        this.applinkId = builder.applinkId;
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        // For id abc the path is remote/abc, added after the sending tester's base URL.
        return RestUrl.forPath("remote").add(applinkId);
    }

    public static final class Builder extends AbstractBuilder<Builder, ApplinksRemoteCapilitiesRequest> {
        private final String applinkId;

        public Builder(@Nonnull final String applinkId) {
            // A null id fails here at construction rather than later when the path is built.
            this.applinkId = Objects.requireNonNull(applinkId, "applinkId");
        }

        /**
         * How old, in milliseconds, cached capabilities may be.
         */
        @Nonnull
        public Builder maxAge(final long maxAge) {
            // Sent as a query parameter, e.g. maxAge(0L) adds maxAge=0 to the request URL.
            return queryParam("maxAge", maxAge);
        }

        @Nonnull
        @Override
        public ApplinksRemoteCapilitiesRequest build() {
            return new ApplinksRemoteCapilitiesRequest(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }
    }
}
