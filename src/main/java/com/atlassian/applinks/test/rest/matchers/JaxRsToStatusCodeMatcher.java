/*
 * Bridges integer HTTP status codes, such as REST Assured's statusCode, to matchers written
 * against JAX-RS Response.Status. featureValueOf turns each code into its Status constant, and
 * FeatureMatcher applies the sub-matcher, using "status" in mismatch text. The Status-valued
 * withStatus overload skips the conversion entirely and matches the raw integer code.
 */
package com.atlassian.applinks.test.rest.matchers;

import jakarta.annotation.Nonnull;
import jakarta.ws.rs.core.Response;

import java.util.Objects;

import org.hamcrest.FeatureMatcher;
import org.hamcrest.Matcher;
import org.hamcrest.Matchers;

/**
 * Matches an integer status code by converting it to a JAX-RS {@link Response.Status} and applying a status matcher.
 */
public class JaxRsToStatusCodeMatcher extends FeatureMatcher<Integer, Response.Status> {

    /**
     * Simple factory method to map from status code to JAX-RS Response.Status, so the matcher can be used properly.
     * It is possible to pass the constructed matcher as a parameter to another one creating a view of the functionality of many matchers.
     *
     * @param statusMatcher the subMatcher which accepts a status to match
     * @return mappingWrapper wrapper taking the passed matcher to be the evaluator
     */
    @Nonnull
    public static JaxRsToStatusCodeMatcher withStatus(@Nonnull final Matcher<Response.Status> statusMatcher) {
        // Fails early with a named message instead of a later failure when the matcher runs.
        Objects.requireNonNull(statusMatcher, "statusMatcher");
        return new JaxRsToStatusCodeMatcher(statusMatcher);
    }

    @Nonnull
    public static Matcher<Integer> withStatus(@Nonnull Response.Status expectedStatus) {
        // Compares plain integers, so withStatus(Response.Status.NOT_FOUND) becomes is(404) with
        // no enum lookup.
        return Matchers.is(Objects.requireNonNull(expectedStatus, "expectedStatus").getStatusCode());
    }

    /**
     * Accepts any matcher over a supertype of Status, e.g. a Matcher<Object>, though the public
     * factory only offers Matcher<Response.Status>.
     */
    JaxRsToStatusCodeMatcher(final Matcher<? super Response.Status> subMatcher) {
        super(subMatcher, "response status that", "status");
    }

    @Override
    protected Response.Status featureValueOf(final Integer statusCode) {
        // fromStatusCode returns null for a code with no Status constant, so the sub-matcher
        // receives null; is(OK), for example, then fails. A null Integer never reaches here
        // because FeatureMatcher rejects null items before calling this.
        return Response.Status.fromStatusCode(statusCode);
    }
}
