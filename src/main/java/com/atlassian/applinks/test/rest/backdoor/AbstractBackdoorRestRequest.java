package com.atlassian.applinks.test.rest.backdoor;

import com.atlassian.applinks.test.rest.AbstractRestRequest;

import jakarta.annotation.Nonnull;

/**
 * Base class for backdoor REST requests
 */
public abstract class AbstractBackdoorRestRequest extends AbstractRestRequest {
    /**
     * Query parameter name sent with every backdoor request.
     */
    private static final String HANDLE_ERRORS = "handleErrors";

    protected AbstractBackdoorRestRequest(final AbstractBuilder<?, ?> builder) {
        super(builder);
    }

    protected static abstract class AbstractBackdoorBuilder<B extends AbstractBackdoorBuilder<B, R>, R extends AbstractBackdoorRestRequest> extends AbstractRestRequest.AbstractBuilder<B, R> {
        /**
         * Subclass constructors run after this one, so every backdoor request starts with
         * handleErrors=true and callers only need handleErrors(false) to opt out.
         */
        protected AbstractBackdoorBuilder() {
            handleErrors(true);
        }

        /**
         * Sets the {@code handleErrors} query parameter of this request.
         *
         * @param handleErrors value of the {@code handleErrors} query parameter. Defaults to {@code true}.
         */
        @Nonnull
        public final B handleErrors(final boolean handleErrors) {
            return queryParam(HANDLE_ERRORS, handleErrors);
        }
    }
}
