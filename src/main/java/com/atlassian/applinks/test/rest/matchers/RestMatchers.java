/*
 * Hamcrest matchers for JSON entities read as Map<String, Object>: one checks a single property by
 * name, one combines several property checks, one matches a list item by item, and one requires a
 * key to be absent. The raw casts let generic Hamcrest matchers be typed for these map and
 * iterable shapes.
 */
package com.atlassian.applinks.test.rest.matchers;

import jakarta.annotation.Nonnull;

import java.util.Map;

import org.hamcrest.FeatureMatcher;
import org.hamcrest.Matcher;
import org.hamcrest.Matchers;

/**
 * Matchers over REST entities held as maps, and lists of them.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RestMatchers {
    private RestMatchers() {
    }

    @Nonnull
    public static Matcher<Map<String, Object>> hasPropertyThat(@Nonnull final String name,
                                                               @Nonnull final Matcher<?> valueMatcher) {
        // The description and mismatch text name the property, e.g. property id that is "abc".
        return new FeatureMatcher<Map<String, Object>, Object>((Matcher<Object>) valueMatcher,
                "property " + name + " that", name) {
            @Override
            protected Object featureValueOf(final Map<String, Object> entity) {
                // A missing key and a key mapped to null both give null here, so a null-value
                // check cannot tell them apart; hasNoProperty checks for absence.
                return entity.get(name);
            }
        };
    }

    @Nonnull
    public static Matcher<Map<String, Object>> restEntity(@Nonnull final Matcher<?>... propertyMatchers) {
        // Every property matcher must pass; with none given, allOf matches any entity.
        return Matchers.allOf((Matcher[]) propertyMatchers);
    }

    /**
     * Matches a list whose items match these matchers, in order, with no item left over.
     */
    @Nonnull
    public static Matcher<Iterable<?>> restList(@Nonnull final Matcher<?>... itemMatchers) {
        return (Matcher) Matchers.contains((Matcher[]) itemMatchers);
    }

    @Nonnull
    public static Matcher<Map<String, Object>> hasNoProperty(@Nonnull final String name) {
        // Checks the key only, so a key present with a null value fails this match.
        return (Matcher) Matchers.not(Matchers.hasKey(name));
    }
}
