/*
 * Builds requests for the top-level applinks collection. getPath returns RestUrl.EMPTY, so the
 * request adds no path segment of its own, and the Builder offers only the inherited options.
 */
package com.atlassian.applinks.test.rest.applink;

import com.atlassian.applinks.internal.rest.RestUrl;

import jakarta.annotation.Nonnull;

/**
 * Builds requests for the top level applinks resource.
 */
@SuppressWarnings("JavaDoc")
public class ApplinksV3Request extends AbstractApplinksV3Request {
    private ApplinksV3Request(final Builder builder) {
        super(builder);
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        return RestUrl.EMPTY;
    }

    public static final class Builder extends AbstractApplinksV3Builder<Builder, ApplinksV3Request> {
        @Nonnull
        @Override
        public ApplinksV3Request build() {
            return new ApplinksV3Request(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            // Returning this lets the inherited generic setters chain on this concrete builder
            // type.
            return this;
        }
    }
}
