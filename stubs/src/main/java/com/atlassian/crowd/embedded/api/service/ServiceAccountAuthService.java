/*
 * Stand-in for the host's Crowd API (not this project's code): only what this project calls.
 */
package com.atlassian.crowd.embedded.api.service;

import java.util.Optional;

/**
 * Finds service accounts by how they sign in.
 */
public interface ServiceAccountAuthService {
    Optional<ServiceAccount> findByAuthMethod(ServiceAccountAuthMethod authMethod);
}
