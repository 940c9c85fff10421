/*
 * Stand-in for the host's SAL API (not this project's code): only what this project calls.
 */
package com.atlassian.sal.api.net;

/**
 * Thrown when a request to another server fails.
 */
public class ResponseException extends Exception {
    public ResponseException(final Throwable cause) {
        super(cause);
    }
}
