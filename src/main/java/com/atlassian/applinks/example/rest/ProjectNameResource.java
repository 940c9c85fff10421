/*
 * Returns the value stored under "charlie.name" in the plugin settings scoped to the key taken
 * from the path, or 404 when that value is missing or empty. As a singleton, one instance serves
 * all requests, and it keeps no state beyond the settings factory.
 */
package com.atlassian.applinks.example.rest;

import com.atlassian.sal.api.pluginsettings.PluginSettings;
import com.atlassian.sal.api.pluginsettings.PluginSettingsFactory;
import com.sun.jersey.spi.resource.Singleton;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.core.Response;

import org.apache.commons.lang.StringUtils;

/**
 * REST resource for retrieving the 'Charlie' name
 */
@Path("charliename")
@Singleton
public class ProjectNameResource {
    private final PluginSettingsFactory pluginSettingsFactory;

    public ProjectNameResource(PluginSettingsFactory pluginSettingsFactory) {
        this.pluginSettingsFactory = pluginSettingsFactory;
    }

    @GET
    @Path("{key}")
    public Response getCharlieName(@PathParam("key") String key) {
        // Settings are created per request for the given key.
        final PluginSettings pluginSettings = pluginSettingsFactory.createSettingsForKey(key);
        // The cast expects a String stored under this name.
        final String name = (String)pluginSettings.get("charlie.name");
        return StringUtils.isEmpty(name) ? Response.status(Response.Status.NOT_FOUND).build() : Response.ok(name).build();
    }
}
