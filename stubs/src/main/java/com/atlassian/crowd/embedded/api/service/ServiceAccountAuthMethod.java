/*
 * Stand-in for the host's Crowd API (not this project's code): only what this project calls.
 */
package com.atlassian.crowd.embedded.api.service;

import com.atlassian.crowd.embedded.api.authentication.AuthMethod;

/**
 * How a service account signs in: the kind of method and the id it has there.
 */
public interface ServiceAccountAuthMethod {
    String getAuthId();

    AuthMethod getAuthType();
}
