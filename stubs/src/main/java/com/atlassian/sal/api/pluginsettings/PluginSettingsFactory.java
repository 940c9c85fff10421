/*
 * Stand-in for the host's SAL API (not this project's code): only what this project calls.
 */
package com.atlassian.sal.api.pluginsettings;

/**
 * Gives the settings stored under a key.
 */
public interface PluginSettingsFactory {
    PluginSettings createSettingsForKey(String key);
}
