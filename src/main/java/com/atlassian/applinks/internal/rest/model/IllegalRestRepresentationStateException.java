package com.atlassian.applinks.internal.rest.model;

/**
 * Thrown when a REST entity lacks a value it needs or holds one of the wrong kind.
 */
public class IllegalRestRepresentationStateException extends IllegalStateException {
    public IllegalRestRepresentationStateException(final String message) {
        super(message);
    }
}
