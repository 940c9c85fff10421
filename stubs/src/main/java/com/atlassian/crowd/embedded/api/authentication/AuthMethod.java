/*
 * Stand-in for the host's Crowd API (not this project's code): only what this project calls.
 */
package com.atlassian.crowd.embedded.api.authentication;

/**
 * A way of authenticating.
 */
public interface AuthMethod {
}
