/*
 * Static factories for Hamcrest matchers over JAX-RS Response.Status values. Some match one exact
 * status or a fixed set with is and anyOf. Others match a whole status family through an anonymous
 * FeatureMatcher that maps each status to its family. To check an integer code, pass the result to
 * JaxRsToStatusCodeMatcher.withStatus.
 */
package com.atlassian.applinks.test.rest.matchers;

import jakarta.annotation.Nonnull;
import jakarta.ws.rs.core.Response;

import java.util.Objects;

import org.hamcrest.FeatureMatcher;
import org.hamcrest.Matcher;
import org.hamcrest.Matchers;

public final class StatusMatchers {

    private StatusMatchers() {
        // Throwing here stops instantiation even through reflection, not just through normal
        // calls.
        throw new UnsupportedOperationException("Do not instantiate " + getClass().getSimpleName());
    }

    @Nonnull
    public static Matcher<Response.Status> ok() {
        return Matchers.is(Response.Status.OK);
    }

    @Nonnull
    public static Matcher<Response.Status> okOrNotFound() {
        // Passes for either 200 or 404 and fails for every other status.
        return Matchers.anyOf(Matchers.is(Response.Status.OK), Matchers.is(Response.Status.NOT_FOUND));
    }

    @Nonnull
    public static Matcher<Response.Status> noContent() {
        return Matchers.is(Response.Status.NO_CONTENT);
    }

    @Nonnull
    public static Matcher<Response.Status> badRequest() {
        return Matchers.is(Response.Status.BAD_REQUEST);
    }

    @Nonnull
    public static Matcher<Response.Status> successful() {
        // Matches any 2xx status, e.g. 201 CREATED and 204 NO_CONTENT, not only 200.
        return classifiesAs(Response.Status.Family.SUCCESSFUL);
    }

    @Nonnull
    public static Matcher<Response.Status> clientError() {
        // Matches any 4xx status, e.g. 400 BAD_REQUEST or 404 NOT_FOUND.
        return classifiesAs(Response.Status.Family.CLIENT_ERROR);
    }

    @Nonnull
    public static Matcher<Response.Status> classifiesAs(@Nonnull Response.Status.Family expectedFamily) {
        Objects.requireNonNull(expectedFamily, "expectedFamily");
        // Wraps the family in is and reuses the matcher-taking overload, so both paths build the
        // same FeatureMatcher.
        return classifiesAs(Matchers.is(expectedFamily));
    }

    @Nonnull
    public static Matcher<Response.Status> classifiesAs(@Nonnull Matcher<Response.Status.Family> familyMatcher) {
        // Mismatch text reads "status family that ..." followed by the family matcher's own
        // description.
        return new FeatureMatcher<Response.Status, Response.Status.Family>(familyMatcher, "status family that", "status family") {
            @Override
            protected Response.Status.Family featureValueOf(Response.Status status) {
                // A null status is rejected by FeatureMatcher's type-safe check before this runs,
                // so getFamily is never called on null.
                return status.getFamily();
            }
        };
    }
}
