package com.atlassian.applinks.api;

import java.util.Objects;

/**
 * Identifies an application link; two ids are equal when their strings are.
 */
public final class ApplicationId {
    private final String id;

    public ApplicationId(final String id) {
        this.id = Objects.requireNonNull(id, "id");
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof ApplicationId && id.equals(((ApplicationId) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
