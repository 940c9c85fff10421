/*
 * Stand-in for the host's SAL API (not this project's code): only what this project calls.
 */
package com.atlassian.sal.core.message;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

/**
 * Base of the resolvers that turn message keys into text.
 */
public abstract class AbstractI18nResolver {
    public abstract String resolveText(String key, Serializable[] arguments);

    public abstract String resolveText(Locale locale, String key, Serializable[] arguments);

    public abstract String getRawText(String key);

    public abstract String getRawText(Locale locale, String key);

    public abstract Map<String, String> getAllTranslationsForPrefix(String prefix);

    public abstract Map<String, String> getAllTranslationsForPrefix(String prefix, Locale locale);
}
