/*
 * Stand-in for the host's Crowd API (not this project's code): only what this project calls.
 */
package com.atlassian.crowd.embedded.api.service;

/**
 * An account that a service, not a person, signs in with.
 */
public interface ServiceAccount {
}
