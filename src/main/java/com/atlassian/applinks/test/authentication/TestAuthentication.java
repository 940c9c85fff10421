/*
 * Credentials that a test request is sent with. The private constructor leaves admin() as the only
 * way to get an instance.
 */
package com.atlassian.applinks.test.authentication;

import jakarta.annotation.Nonnull;

/**
 * The user name and password a test request is sent with.
 */
public final class TestAuthentication {
    /**
     * Built once, so admin() returns this same instance on every call.
     */
    private static final TestAuthentication ADMIN = new TestAuthentication("admin", "admin");

    private final String username;
    private final String password;

    private TestAuthentication(final String username, final String password) {
        this.username = username;
        this.password = password;
    }

    @Nonnull
    public static TestAuthentication admin() {
        return ADMIN;
    }

    @Nonnull
    public String getUsername() {
        return username;
    }

    @Nonnull
    public String getPassword() {
        return password;
    }
}
