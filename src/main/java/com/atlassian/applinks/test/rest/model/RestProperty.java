/*
 * Wraps a single arbitrary value under the key "value" so it can travel as a REST entity, and the
 * value constructor rejects null.
 */
package com.atlassian.applinks.test.rest.model;

import com.atlassian.applinks.internal.rest.model.BaseRestEntity;

import jakarta.annotation.Nonnull;

import java.util.Objects;

public class RestProperty extends BaseRestEntity
{
    public static final String VALUE = "value";

    public RestProperty()
    {
    }

    public RestProperty(@Nonnull Object value)
    {
        put(VALUE, Objects.requireNonNull(value, VALUE));
    }

    @Nonnull
    public Object getValue()
    {
        return get(VALUE);
    }

}
