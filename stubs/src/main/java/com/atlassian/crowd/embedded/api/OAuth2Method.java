/*
 * Stand-in for the host's Crowd API (not this project's code): only what this project calls.
 */
package com.atlassian.crowd.embedded.api;

import com.atlassian.crowd.embedded.api.authentication.AuthMethod;

/**
 * Authentication by OAuth 2.
 */
public class OAuth2Method implements AuthMethod {
}
