/*
 * Checks how the mock resolver turns a key and arguments into text.
 */
package com.atlassian.applinks.test.mock;

import java.io.Serializable;
import java.util.Locale;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MockI18nResolverTest {
    @Test
    public void resolvesKeyToItselfAndAppendsArgumentsOnlyWhenAsked() {
        final Serializable[] arguments = {1, "x"};

        // By default the key comes back unchanged and the arguments are ignored.
        assertEquals("a.b", new MockI18nResolver().resolveText("a.b", arguments));
        assertEquals("a.b", new MockI18nResolver().getRawText(Locale.FRENCH, "a.b"));
        // With true the arguments are appended in brackets, comma-separated; the locale makes no
        // difference to the result.
        assertEquals("a.b[1,x]", new MockI18nResolver(true).resolveText(Locale.FRENCH, "a.b", arguments));
        // An empty argument array still adds empty brackets.
        assertEquals("a.b[]", new MockI18nResolver(true).resolveText("a.b", new Serializable[0]));
        // A null argument is written as null.
        assertEquals("a.b[x,null]", new MockI18nResolver(true).resolveText("a.b", new Serializable[]{"x", null}));
    }
}
