/*
 * Describes a plugin by its key and enabled flag as a REST map, built either from those two values
 * or by wrapping an existing map.
 */
package com.atlassian.applinks.test.rest.model;

import com.atlassian.applinks.internal.rest.model.BaseRestEntity;

import jakarta.annotation.Nonnull;

import java.util.Map;
import java.util.Objects;

public class RestPlugin extends BaseRestEntity
{
    public static final String KEY = "key";
    public static final String ENABLED = "enabled";

    public RestPlugin(final String key, final Boolean enabled)
    {
        // The key is mandatory, but enabled is handed to put unchecked and may be null.
        put(KEY, Objects.requireNonNull(key, KEY));
        put(ENABLED, enabled);
    }

    public RestPlugin()
    {
    }

    public RestPlugin(@Nonnull final Map<String, Object> entity)
    {
        super(entity);
    }

    @Nonnull
    public String getKey() {
        return requiredValue(KEY, getString(KEY));
    }

    public boolean isEnabled() {
        return requiredValue(ENABLED, getBooleanValue(ENABLED));
    }
}
