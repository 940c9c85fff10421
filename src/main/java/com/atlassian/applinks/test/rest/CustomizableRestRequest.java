package com.atlassian.applinks.test.rest;

import com.atlassian.applinks.internal.rest.RestUrl;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

/**
 * Customizable REST request with a configurable path and body.
 */
public class CustomizableRestRequest extends AbstractRestRequest {
    private final RestUrl path;
    private final Object body;

    private CustomizableRestRequest(final Builder builder) {
        super(builder);
        path = builder.path;
        body = builder.body;
    }

    /**
     * This is whatever was last passed to body(), and stays null if body() was never called.
     */
    @Nullable
    @Override
    protected Object getBody() {
        return body;
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        return path;
    }

    public static class Builder extends AbstractBuilder<Builder, CustomizableRestRequest> {
        /**
         * Starts empty, so a request built without addPath targets the base REST URL.
         */
        private RestUrl path = RestUrl.EMPTY;
        private Object body;

        /**
         * Sets the request body to the specified object. A {@code null} body is initially set.
         */
        @Nonnull
        public Builder body(@Nullable Object body) {
            this.body = body;
            return this;
        }

        /**
         * Adds the {@code path} segment to the request path. Path segments are added incrementally
         * and in order to the request URL.
         *
         * @param path a path segment
         */
        @Nonnull
        public Builder addPath(@Nonnull String path) {
            // Keeps the value returned by add, so each call extends the path built so far and
            // segments appear in call order.
            this.path = this.path.add(path);
            return this;
        }

        @Nonnull
        @Override
        public Builder queryParam(@Nonnull String key, @Nonnull Object value) {
            return super.queryParam(key, value);
        }

        @Nonnull
        @Override
        public CustomizableRestRequest build() {
            return new CustomizableRestRequest(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }
    }
}
