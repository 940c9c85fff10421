/*
 * Stand-in for the host's service account store (not this project's code): the implementation
 * the host hands in, holding its accounts in memory.
 */
package com.atlassian.crowd.embedded.api.service;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds an account by the class of its auth type and its auth id.
 */
public class InMemoryServiceAccountAuthService implements ServiceAccountAuthService {
    private final Map<List<Object>, ServiceAccount> accounts = new ConcurrentHashMap<>();

    public void add(final ServiceAccountAuthMethod authMethod, final ServiceAccount account) {
        accounts.put(keyOf(authMethod), account);
    }

    @Override
    public Optional<ServiceAccount> findByAuthMethod(final ServiceAccountAuthMethod authMethod) {
        return Optional.ofNullable(accounts.get(keyOf(authMethod)));
    }

    private static List<Object> keyOf(final ServiceAccountAuthMethod authMethod) {
        return List.of(authMethod.getAuthType().getClass(), authMethod.getAuthId());
    }
}
