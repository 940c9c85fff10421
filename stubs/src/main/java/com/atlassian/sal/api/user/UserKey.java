/*
 * Stand-in for the host's SAL API (not this project's code): only what this project calls.
 */
package com.atlassian.sal.api.user;

import java.util.Objects;

/**
 * The key of a user; two keys are equal when their strings are.
 */
public final class UserKey {
    private final String userKey;

    public UserKey(final String userKey) {
        this.userKey = Objects.requireNonNull(userKey, "userKey");
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof UserKey && userKey.equals(((UserKey) other).userKey);
    }

    @Override
    public int hashCode() {
        return userKey.hashCode();
    }

    @Override
    public String toString() {
        return userKey;
    }
}
