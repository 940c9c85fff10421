package com.atlassian.applinks.test.rest;

import com.atlassian.applinks.internal.rest.RestUrl;

import jakarta.annotation.Nonnull;

/**
 * Trivial implementation of a {@link AbstractRestRequest} that targets the base REST URL.
 * <p>
 * Use {@link #DEFAULT_INSTANCE} instead of creating new instances.
 */
public class SimpleRestRequest extends AbstractRestRequest {
    /**
     * Built from an untouched builder. Reuse it rather than building new instances.
     */
    public static final SimpleRestRequest DEFAULT_INSTANCE = new Builder().build();

    /**
     * Protected and accepting any builder, so subclasses can keep the base-URL path while
     * supplying their own builders.
     */
    protected SimpleRestRequest(final AbstractBuilder<?, ?> builder) {
        super(builder);
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        return RestUrl.EMPTY;
    }

    public static class Builder extends AbstractBuilder<Builder, SimpleRestRequest> {

        @Nonnull
        @Override
        public SimpleRestRequest build() {
            return new SimpleRestRequest(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }
    }
}
