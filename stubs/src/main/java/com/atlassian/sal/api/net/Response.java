/*
 * Stand-in for the host's SAL API (not this project's code): only what this project calls.
 */
package com.atlassian.sal.api.net;

/**
 * The response to a {@link Request}.
 */
public interface Response {
    int getStatusCode();

    String getResponseBodyAsString() throws ResponseException;
}
