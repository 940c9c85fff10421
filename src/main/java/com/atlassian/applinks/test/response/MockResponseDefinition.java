/*
 * Built through Builder: the status code is fixed in its constructor, body() sets body and content
 * type together, and headers() adds to a Guava multimap builder. build() takes a snapshot into an
 * immutable definition. Body and content type stay null when body() is never called.
 */
package com.atlassian.applinks.test.response;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ListMultimap;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Collection;
import java.util.Map;

/**
 * A response that a test tells a mock server to give: status, body with its content type, and
 * headers.
 */
public final class MockResponseDefinition {
    private final int statusCode;
    private final String body;
    private final String contentType;
    private final ListMultimap<String, String> headers;

    private MockResponseDefinition(final Builder builder) {
        statusCode = builder.statusCode;
        body = builder.body;
        contentType = builder.contentType;
        // Builds an immutable multimap from the builder's headers, so headers added to the same
        // Builder later do not change a definition already built.
        headers = builder.headers.build();
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Nullable
    public String getBody() {
        return body;
    }

    @Nullable
    public String getContentType() {
        return contentType;
    }

    @Nonnull
    public ListMultimap<String, String> getHeaders() {
        return headers;
    }

    public static final class Builder {
        private final int statusCode;
        /**
         * Keeps every value of a key in insertion order. Adding {"X": ["a"]} and then {"X": ["b"]}
         * gives X → [a, b]; a null key or value throws NullPointerException.
         */
        private final ImmutableListMultimap.Builder<String, String> headers = ImmutableListMultimap.builder();
        private String body;
        private String contentType;

        /**
         * The code is not checked, so any int is accepted.
         */
        public Builder(final int statusCode) {
            this.statusCode = statusCode;
        }

        @Nonnull
        public Builder body(@Nonnull final String body, @Nonnull final String contentType) {
            // Calling body() again replaces both the body and the content type.
            this.body = body;
            this.contentType = contentType;
            return this;
        }

        @Nonnull
        public Builder headers(@Nonnull final Map<String, Collection<String>> headers) {
            headers.forEach(this.headers::putAll);
            return this;
        }

        @Nonnull
        public MockResponseDefinition build() {
            return new MockResponseDefinition(this);
        }
    }
}
