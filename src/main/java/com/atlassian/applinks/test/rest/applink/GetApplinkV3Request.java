/*
 * Describes a V3 REST test request for a single applink, identified by its ID. The Builder takes
 * the ID directly or from a TestApplink.Side and rejects null either way. build() passes the
 * builder to the private constructor, which copies the ID so getPath can return it as the whole
 * path.
 */
package com.atlassian.applinks.test.rest.applink;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.data.applink.TestApplink;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public class GetApplinkV3Request extends AbstractApplinksV3Request {

    private final String applinkId;

    private GetApplinkV3Request(Builder builder) {
        super(builder);
        applinkId = builder.applinkId;
    }

    @Override
    @Nonnull
    protected RestUrl getPath() {
        return RestUrl.forPath(applinkId);
    }

    public static final class Builder extends AbstractApplinksV3Builder<Builder, GetApplinkV3Request> {

        private final String applinkId;

        public Builder(@Nonnull String applinkId) {
            this.applinkId = Preconditions.checkNotNull(applinkId, "applinkId");
        }

        public Builder(@Nonnull TestApplink.Side applinkSide) {
            // The side is null-checked before id() is called, so a null side fails with a
            // NullPointerException naming "side".
            this.applinkId = Preconditions.checkNotNull(applinkSide, "side").id();
        }

        @Nonnull
        @Override
        public GetApplinkV3Request build() {
            return new GetApplinkV3Request(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }
    }
}
