/*
 * Describes a V1-style REST test request aimed at one applink by its ID, with an optional
 * reciprocate query parameter. The static factories or Builder collect the ID, given directly or
 * taken from a TestApplink.Side, plus any query flags. build() hands the builder to the
 * constructor, which copies the ID so getPath can turn it into the request path. BaseBuilder is
 * generic so that request subclasses can reuse the ID handling and the flag setter while still
 * returning their own builder type.
 */
package com.atlassian.applinks.test.rest.applink;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.data.applink.TestApplink;
import com.atlassian.applinks.test.rest.AbstractRestRequest;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public class ApplinksV1Request extends AbstractRestRequest {

    private static final String PARAM_RECIPROCATE = "reciprocate";

    private final String applinkId;

    @Nonnull
    public static ApplinksV1Request forApplinkId(@Nonnull String applinkId) {
        return new Builder(applinkId).build();
    }

    @Nonnull
    public static ApplinksV1Request forApplink(@Nonnull TestApplink.Side applinkSide) {
        return new Builder(applinkSide).build();
    }

    /**
     * Only the ID is copied here; the rest of the builder's state is left to super(builder).
     */
    protected ApplinksV1Request(BaseBuilder<?, ?> builder) {
        super(builder);
        this.applinkId = builder.applinkId;
    }

    @Override
    @Nonnull
    protected RestUrl getPath() {
        return RestUrl.forPath(applinkId);
    }

    /**
     * The builder of this request and of the requests that extend it.
     */
    public abstract static class BaseBuilder<B extends BaseBuilder<B, R>, R extends ApplinksV1Request>
            extends AbstractBuilder<B, R> {

        private final String applinkId;

        protected BaseBuilder(@Nonnull String applinkId) {
            this.applinkId = Preconditions.checkNotNull(applinkId, "applinkId");
        }

        protected BaseBuilder(@Nonnull TestApplink.Side applinkSide) {
            // Delegates to the String constructor, so an ID taken from a side goes through the
            // same null check.
            this(applinkSide.id());
        }

        public B reciprocalDelete(boolean reciprocate) {
            // Puts reciprocate=true or false on the query; queryParam yields B, so the call can be
            // chained with other builder methods.
            return queryParam(PARAM_RECIPROCATE, reciprocate);
        }
    }

    public static final class Builder extends BaseBuilder<Builder, ApplinksV1Request> {

        public Builder(@Nonnull String applinkId) {
            super(applinkId);
        }

        public Builder(@Nonnull TestApplink.Side applinkSide) {
            super(applinkSide);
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
