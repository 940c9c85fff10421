/*
 * Stand-in for the host's SAL API (not this project's code): only what this project calls.
 */
package com.atlassian.sal.api.net;

/**
 * An HTTP request to another server.
 */
public interface Request {
    enum MethodType {
        GET
    }
}
