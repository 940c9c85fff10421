/*
 * Carries the two flags of an authentication scenario plus a username and password as entries of a
 * REST entity map. The scenario-based constructor writes all four entries, and
 * getAuthenticationScenario turns the stored flags back into an AuthenticationScenario.
 */
package com.atlassian.applinks.test.rest.model;

import com.atlassian.applinks.internal.rest.model.BaseRestEntity;
import com.atlassian.applinks.spi.auth.AuthenticationScenario;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Defines parameters that make up an authentication scenario along with a username/password pair.
 */
public class RestAuthenticationConfiguration extends BaseRestEntity
{
    /**
     * These are the map keys under which the constructor stores each value, and the getters read
     * the same keys, so renaming one changes the stored form.
     */
    public static final String SHARED_USERBASE = "sharedUserBase";
    public static final String TRUSTED = "trusted";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";

    /**
     * This constructor leaves the map empty.
     */
    public RestAuthenticationConfiguration()
    {
    }

    public RestAuthenticationConfiguration(@Nonnull AuthenticationScenario authenticationScenario,
                                           @Nonnull String username,
                                           @Nonnull String password)
    {
        // The scenario is checked before any put because its flags are read immediately, while
        // username and password are checked as they are stored.
        Objects.requireNonNull(authenticationScenario, "authenticationScenario");
        put(SHARED_USERBASE, authenticationScenario.isCommonUserBase());
        put(TRUSTED, authenticationScenario.isTrusted());
        put(USERNAME, Objects.requireNonNull(username, USERNAME));
        put(PASSWORD, Objects.requireNonNull(password, PASSWORD));
    }

    public boolean isSharedUserbase()
    {
        return getBooleanValue(SHARED_USERBASE);
    }

    public boolean isTrusted()
    {
        return getBooleanValue(TRUSTED);
    }

    @Nonnull
    public AuthenticationScenario getAuthenticationScenario()
    {
        // The returned scenario keeps no copy of the flags: each call reads this entity's map at
        // that moment.
        return new AuthenticationScenario()
        {
            @Override
            public boolean isCommonUserBase()
            {
                return isSharedUserbase();
            }

            @Override
            public boolean isTrusted()
            {
                // The call is qualified with the outer class because an unqualified isTrusted here
                // would call the anonymous class's own method and recurse.
                return RestAuthenticationConfiguration.this.isTrusted();
            }
        };
    }

    @Nonnull
    public String getUsername()
    {
        return getRequiredString(USERNAME);
    }

    @Nonnull
    public String getPassword()
    {
        return getRequiredString(PASSWORD);
    }
}
