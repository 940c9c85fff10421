/*
 * Stand-in for the host's SAL API (not this project's code): only what this project calls.
 */
package com.atlassian.sal.api;

/**
 * Properties of the host application.
 */
public interface ApplicationProperties {
}
