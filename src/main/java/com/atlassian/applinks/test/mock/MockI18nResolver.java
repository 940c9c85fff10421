/*
 * Test resolver that turns each message key into itself, optionally followed by the message
 * arguments. Every overload that takes a locale ignores it and behaves like the one without.
 * Listing translations by prefix is not supported and throws.
 */
package com.atlassian.applinks.test.mock;

import com.atlassian.sal.core.message.AbstractI18nResolver;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Mock implementation for tests that resolves every key to itself.
 * Use {@link #MockI18nResolver(boolean)} to append the received arguments to the resolved key.
 */
public class MockI18nResolver extends AbstractI18nResolver {
    /**
     * Chosen once at construction; the no-argument constructor sets it to false.
     */
    private final boolean appendArgs;
    
    public MockI18nResolver() {
        this(false);
    }
    
    public MockI18nResolver(boolean appendArgs) {
        this.appendArgs = appendArgs;
    }
    @Override
    public String resolveText(final String key, final Serializable[] arguments) {
        // With appendArgs set, key "a.b" and arguments {1, "x"} give "a.b[1,x]", and an empty
        // array gives "a.b[]"; otherwise only the key is returned.
        return appendArgs ? key + Arrays.stream(arguments).map(String::valueOf).collect(Collectors.joining(",", "[", "]" )) : key;
    }

    @Override
    public String resolveText(final Locale locale, final String key, final Serializable[] arguments) {
        return resolveText(key, arguments);
    }

    @Override
    public String getRawText(final String key) {
        return key;
    }

    @Override
    public String getRawText(final Locale locale, final String key) {
        return key;
    }

    @Override
    public Map<String, String> getAllTranslationsForPrefix(final String prefix) {
        // Both prefix lookups throw, so any test that reaches them fails.
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Map<String, String> getAllTranslationsForPrefix(final String prefix, final Locale locale) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
