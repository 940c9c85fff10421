/*
 * Describes a V3 REST test request for all applinks; it carries no ID, and getPath adds no path
 * segment.
 */
package com.atlassian.applinks.test.rest.applink;

import com.atlassian.applinks.internal.rest.RestUrl;

import javax.annotation.Nonnull;

public class GetApplinksV3Request extends AbstractApplinksV3Request {

    /**
     * Private, so instances come only from Builder.build().
     */
    private GetApplinksV3Request(Builder builder) {
        super(builder);
    }

    @Override
    @Nonnull
    protected RestUrl getPath() {
        return RestUrl.EMPTY;
    }

    public static final class Builder extends AbstractApplinksV3Builder<Builder, GetApplinksV3Request> {

        @Nonnull
        @Override
        public GetApplinksV3Request build() {
            return new GetApplinksV3Request(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }
    }
}
