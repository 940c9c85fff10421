package com.atlassian.applinks.test.rest;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.authentication.TestAuthentication;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;
import jakarta.ws.rs.core.Response;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A REST request for a {@link BaseRestTester} to send: its path under the tester's URL, query
 * parameters, body, the status it expects and whom it is sent as.
 */
public abstract class AbstractRestRequest {
    final Map<String, Object> queryParams;
    final Response.Status expectedStatus;
    final TestAuthentication authentication;

    protected AbstractRestRequest(@Nonnull final AbstractBuilder<?, ?> builder) {
        queryParams = Map.copyOf(builder.queryParams);
        expectedStatus = builder.expectedStatus;
        authentication = builder.authentication;
    }

    @Nonnull
    protected abstract RestUrl getPath();

    /**
     * Sent as JSON; null sends no body.
     */
    @Nullable
    protected Object getBody() {
        return null;
    }

    public abstract static class AbstractBuilder<B extends AbstractBuilder<B, R>, R extends AbstractRestRequest> {
        private final Map<String, Object> queryParams = new LinkedHashMap<>();
        private Response.Status expectedStatus;
        private TestAuthentication authentication;

        @Nonnull
        protected B queryParam(@Nonnull final String key, @Nonnull final Object value) {
            queryParams.put(key, value);
            return self();
        }

        /**
         * The status the response must have; none is checked unless this is set.
         */
        @Nonnull
        public B expectStatus(@Nonnull final Response.Status status) {
            this.expectedStatus = status;
            return self();
        }

        /**
         * Whom the request is sent as, instead of the tester's default.
         */
        @Nonnull
        public B authentication(@Nonnull final TestAuthentication authentication) {
            this.authentication = authentication;
            return self();
        }

        @Nonnull
        public abstract R build();

        @Nonnull
        protected abstract B self();
    }
}
