package com.atlassian.applinks.internal.rest.model;

import jakarta.annotation.Nonnull;

/**
 * A REST entity that stands for a domain object.
 *
 * @param <T> the domain type
 */
public interface RestRepresentation<T> {
    @Nonnull
    T asDomain() throws IllegalRestRepresentationStateException;
}
