package com.atlassian.applinks.test.rest.applink;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.data.applink.TestApplink;
import com.atlassian.applinks.test.rest.AbstractRestRequest;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

/**
 * Test request for a single applink on the v1 REST resource, addressed by the applink ID alone.
 */
public class ApplinksV1Request extends AbstractRestRequest {

    private static final String PARAM_RECIPROCATE = "reciprocate";

    private final String applinkId;

    @Nonnull
    public static ApplinksV1Request forApplinkId(@Nonnull String applinkId) {
        // Convenience for a request with no query parameters; use the Builder directly to add
        // reciprocal delete.
        return new Builder(applinkId).build();
    }

    @Nonnull
    public static ApplinksV1Request forApplink(@Nonnull TestApplink.Side applinkSide) {
        return new Builder(applinkSide).build();
    }

    private ApplinksV1Request(Builder builder) {
        super(builder);
        this.applinkId = builder.applinkId;
    }

    @Override
    @Nonnull
    protected RestUrl getPath() {
        // The path is just the applink ID, relative to whatever base the superclass resolves.
        return RestUrl.forPath(applinkId);
    }

    public static final class Builder extends AbstractBuilder<Builder, ApplinksV1Request> {

        private final String applinkId;

        public Builder(@Nonnull String applinkId) {
            this.applinkId = Preconditions.checkNotNull(applinkId, "applinkId");
        }

        /**
         * Delegates to the ID constructor, so a null side fails with a NullPointerException from
         * id() rather than the named precondition message.
         */
        public Builder(@Nonnull TestApplink.Side applinkSide) {
            this(applinkSide.id());
        }

        /**
         * Adds the "reciprocate" query parameter, which only has meaning for delete calls.
         */
        public Builder reciprocalDelete(boolean reciprocate) {
            return queryParam(PARAM_RECIPROCATE, reciprocate);
        }

        @Nonnull
        @Override
        public ApplinksV1Request build() {
            return new ApplinksV1Request(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }
    }
}
