/*
 * Represents a user's name, email, full name and permission level as a REST map. Nullable getters
 * read the map, and a fluent Builder gathers the fields and hands them to a private constructor to
 * form a new instance.
 */
package com.atlassian.applinks.test.rest.model;

import com.atlassian.applinks.internal.common.permission.PermissionLevel;
import com.atlassian.applinks.internal.rest.model.BaseRestEntity;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Map;

public class RestUser extends BaseRestEntity
{
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String FULL_NAME = "fullName";
    public static final String PERMISSION_LEVEL = "permissionLevel";

    public RestUser()
    {
    }

    /**
     * Because this constructor is private, a populated instance from outside this class comes only
     * through Builder.build.
     */
    private RestUser(Map<String, Object> fields)
    {
        super(fields);
    }

    @Nullable
    public String getName()
    {
        return getString(NAME);
    }

    @Nullable
    public String getFullName()
    {
        return getString(FULL_NAME);
    }

    @Nullable
    public String getEmail()
    {
        return getString(EMAIL);
    }

    /**
     * The value is read through getEnum with the PermissionLevel class, the counterpart of the
     * enum value that Builder.permissionLevel adds.
     */
    public PermissionLevel getPermissionLevel()
    {
        return getEnum(PERMISSION_LEVEL, PermissionLevel.class);
    }

    /**
     * Each setter adds under the same key its matching getter reads and returns this builder, so
     * calls can be chained in any order.
     */
    public static class Builder extends BaseRestEntity.Builder
    {
        @Nonnull
        public Builder permissionLevel(@Nullable PermissionLevel permissionLevel)
        {
            add(PERMISSION_LEVEL, permissionLevel);
            return this;
        }

        @Nonnull
        public Builder name(@Nullable String name)
        {
            add(NAME, name);
            return this;
        }

        @Nonnull
        public Builder email(@Nullable String email)
        {
            add(EMAIL, email);
            return this;
        }

        @Nonnull
        public Builder fullName(@Nullable String fullName)
        {
            add(FULL_NAME, fullName);
            return this;
        }

        @Nonnull
        @Override
        public RestUser build()
        {
            // The fields gathered by the setters go to the private constructor, so the result
            // reflects every add made before this call.
            return new RestUser(fields);
        }
    }
}
