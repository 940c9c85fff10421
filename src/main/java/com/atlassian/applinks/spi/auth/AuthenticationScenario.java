package com.atlassian.applinks.spi.auth;

/**
 * How two linked applications trust each other's users.
 */
public interface AuthenticationScenario {
    boolean isCommonUserBase();

    boolean isTrusted();
}
