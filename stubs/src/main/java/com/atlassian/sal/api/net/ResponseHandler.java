/*
 * Stand-in for the host's SAL API (not this project's code): only what this project calls.
 */
package com.atlassian.sal.api.net;

/**
 * Reads the response to a request.
 */
public interface ResponseHandler {
    void handle(Response response) throws ResponseException;
}
