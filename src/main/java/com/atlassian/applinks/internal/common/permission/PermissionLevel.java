package com.atlassian.applinks.internal.common.permission;

/**
 * The rights of a user.
 */
public enum PermissionLevel {
    USER,
    ADMIN,
    SYSADMIN
}
