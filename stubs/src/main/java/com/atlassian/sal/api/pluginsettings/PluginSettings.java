/*
 * Stand-in for the host's SAL API (not this project's code): only what this project calls.
 */
package com.atlassian.sal.api.pluginsettings;

/**
 * Settings stored by name.
 */
public interface PluginSettings {
    Object get(String name);
}
