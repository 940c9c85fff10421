/*
 * Helpers that build REST Assured response specifications and the JSON paths they use. allOf
 * merges several specifications into one so a response can be validated against all of them in one
 * step.
 */
package com.atlassian.applinks.test.rest.specification;

import io.restassured.RestAssured;
import io.restassured.specification.ResponseSpecification;

import jakarta.annotation.Nonnull;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.hamcrest.Matcher;

/**
 * Building blocks of REST Assured expectations.
 */
public final class RestExpectations {
    private RestExpectations() {
    }

    /**
     * Joins the non-empty parts with ".": {@code jsonPath("", "a", null, "b")} is {@code a.b}.
     */
    @Nonnull
    public static String jsonPath(final String... parts) {
        // Null parts are dropped as well; if every part is empty the result is the empty string,
        // which expectBody treats as the whole body.
        return Arrays.stream(parts).filter(StringUtils::isNotEmpty).collect(Collectors.joining("."));
    }

    @Nonnull
    public static ResponseSpecification allOf(@Nonnull final ResponseSpecification... specifications) {
        // Starts from an empty expectation, so allOf() with no arguments sets no expectations on
        // the response.
        ResponseSpecification merged = RestAssured.expect();
        for (ResponseSpecification specification : specifications) {
            // Specifications are merged in argument order; a null element fails with a
            // NullPointerException naming specification.
            merged = merged.spec(Objects.requireNonNull(specification, "specification"));
        }
        return merged;
    }

    /**
     * The empty path stands for the whole body.
     */
    @Nonnull
    public static ResponseSpecification expectBody(@Nonnull final String path, @Nonnull final Matcher<?> matcher) {
        return RestAssured.expect().body(path, matcher);
    }

    @Nonnull
    public static ResponseSpecification expectBody(@Nonnull final Matcher<?> matcher) {
        // Applies the matcher to the whole response body, e.g. expectBody(is("Charlie")) for a
        // plain-text body.
        return expectBody("", matcher);
    }
}
