/*
 * Stand-in for the host's SAL API (not this project's code): only what this project calls.
 */
package com.atlassian.sal.api.user;

/**
 * The host's users and their rights.
 */
public interface UserManager {
    UserKey getRemoteUserKey();

    boolean isAdmin(String username);

    boolean isAdmin(UserKey userKey);

    boolean isSystemAdmin(String username);

    boolean isSystemAdmin(UserKey userKey);
}
