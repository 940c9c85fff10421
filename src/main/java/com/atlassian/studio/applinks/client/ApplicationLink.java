/*
 * Deprecated view of a linked application, exposing its name, remote key, URL and properties.
 */
package com.atlassian.studio.applinks.client;

import java.util.Properties;

@Deprecated
public interface ApplicationLink
{
    public String getName();

    public String getRemoteKey();

    public String getUrl();

    public Properties getProperties();
}
