/*
 * Adds an authorisation callback option to request builders for applink endpoints. The callback is
 * stored as an ordinary query parameter named by AUTHORISATION_CALLBACK, so it reaches the URL
 * through the base builder's query parameter handling.
 */
package com.atlassian.applinks.test.rest;

import jakarta.annotation.Nonnull;

import java.net.URI;
import java.util.Objects;

/**
 * Base for Rest requests targeting Applink endpoints, including support for
 * authorisation parameters.
 */
public abstract class AbstractApplinksRestRequest extends AbstractRestRequest {
    private static final String AUTHORISATION_CALLBACK = "authorisationCallback";

    protected AbstractApplinksRestRequest(final AbstractBuilder<?, ?> builder) {
        super(builder);
    }

    protected abstract static class AbstractApplinksBuilder<B extends AbstractApplinksBuilder<B, R>,
            R extends AbstractApplinksRestRequest> extends AbstractRestRequest.AbstractBuilder<B, R> {
        public B authorisationCallback(@Nonnull String callback) {
            return queryParam(AUTHORISATION_CALLBACK, callback);
        }

        /**
         * Checks for null first and then delegates to the String overload, so both forms write the
         * same query parameter.
         */
        public B authorisationCallback(@Nonnull URI callback) {
            return authorisationCallback(Objects.requireNonNull(callback, "callback").toString());
        }
    }
}
