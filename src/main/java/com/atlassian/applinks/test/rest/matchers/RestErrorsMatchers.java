/*
 * Static factories for Hamcrest matchers over REST entities held as maps. A response's "errors"
 * property is matched as a list of error maps. Each error map is checked on its "context",
 * "summary" and "details" properties. The methods nest bottom-up: withSummary and withContext feed
 * restError or testError, which are passed to withErrors. singleError is a shortcut for withErrors
 * with one restError. Property access and list matching are delegated to
 * RestMatchers.hasPropertyThat, restEntity and restList.
 */
package com.atlassian.applinks.test.rest.matchers;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Map;

import org.hamcrest.Matcher;
import org.hamcrest.Matchers;

import static com.atlassian.applinks.test.rest.matchers.RestMatchers.hasPropertyThat;
import static com.atlassian.applinks.test.rest.matchers.RestMatchers.restEntity;
import static com.atlassian.applinks.test.rest.matchers.RestMatchers.restList;

public final class RestErrorsMatchers {

    private RestErrorsMatchers() {
    }

    @Nonnull
    public static Matcher<Map<String, Object>> singleError(@Nullable String expectedContext, @Nullable String expectedSummary) {
        // Wraps one restError that checks both context and summary inside withErrors.
        return withErrors(restError(expectedContext, expectedSummary));
    }

    @Nonnull
    public static Matcher<Map<String, Object>> singleError(@Nullable String expectedSummary) {
        // Like the two-argument form, but the single error matcher checks only the summary.
        return withErrors(restError(expectedSummary));
    }

    /**
     * Verify there are errors and that they match the collection defined by the passed matchers
     *
     * @param errorsMatchers matchers for the individual errors
     * @return matcher for the "errors" property of a REST entity
     */
    @Nonnull
    public static Matcher<Map<String, Object>> withErrors(@Nonnull Matcher<?>... errorsMatchers) {
        // The varargs array goes straight to restList, so the order and number of matchers passed
        // define what the "errors" list is matched against.
        return hasPropertyThat("errors", restList(errorsMatchers));
    }

    @Nonnull
    public static Matcher<Map<String, Object>> restError(@Nullable String expectedContext, @Nullable String expectedSummary) {
        // A null argument becomes is(null) rather than being skipped, so null demands a null
        // property and is not a wildcard.
        return restEntity(withContext(expectedContext), withSummary(expectedSummary));
    }

    @Nonnull
    public static Matcher<Map<String, Object>> restError(@Nullable String expectedSummary) {
        // Builds the entity matcher from a summary matcher only; no context matcher is passed to
        // restEntity.
        return restEntity(withSummary(expectedSummary));
    }

    @Nonnull
    public static Matcher<Map<String, Object>> testError(@Nonnull Class<? extends Throwable> errorType,
            @Nonnull Matcher<String> errorMessageMatcher) {
        // The summary must equal the exception's fully qualified class name from getName(), e.g.
        // "java.lang.IllegalStateException" for IllegalStateException.class. The message is
        // checked through the "details" property.
        return restEntity(withSummary(errorType.getName()), withDetailsThat(errorMessageMatcher));
    }

    @Nonnull
    public static Matcher<Map<String, Object>> withSummaryThat(@Nonnull Matcher<?> summaryMatcher) {
        return hasPropertyThat("summary", summaryMatcher);
    }

    @Nonnull
    public static Matcher<?> withSummary(@Nullable String expectedSummary) {
        // Exact equality through is; a null expectedSummary matches only a null summary.
        return withSummaryThat(Matchers.is(expectedSummary));
    }

    @Nonnull
    public static Matcher<Map<String, Object>> withContextThat(@Nonnull Matcher<?> contextMatcher) {
        return hasPropertyThat("context", contextMatcher);
    }

    @Nonnull
    public static Matcher<?> withContext(@Nullable String expectedContext) {
        // Exact equality through is; a null expectedContext matches only a null context.
        return withContextThat(Matchers.is(expectedContext));
    }

    @Nonnull
    public static Matcher<Map<String, Object>> withDetailsThat(@Nonnull Matcher<?> detailsMatcher) {
        // The details matcher is passed through unchanged, so any matcher type fits.
        return hasPropertyThat("details", detailsMatcher);
    }
}
