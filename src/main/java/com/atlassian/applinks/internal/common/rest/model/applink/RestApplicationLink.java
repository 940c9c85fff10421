/*
 * Copies a link's id, name, display URL and RPC URL into the entity map as strings. Because the
 * map is a LinkedHashMap, they are kept in that order.
 */
package com.atlassian.applinks.internal.common.rest.model.applink;

import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.internal.rest.model.BaseRestEntity;

import jakarta.annotation.Nonnull;

/**
 * The REST form of an {@link ApplicationLink}.
 */
public class RestApplicationLink extends BaseRestEntity {
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String DISPLAY_URL = "displayUrl";
    public static final String RPC_URL = "rpcUrl";

    public RestApplicationLink(@Nonnull final ApplicationLink link) {
        // The id is stored as its string form.
        put(ID, link.getId().toString());
        put(NAME, link.getName());
        // Both URLs are read through toString, so a link with a null display or RPC URL throws
        // NullPointerException here.
        put(DISPLAY_URL, link.getDisplayUrl().toString());
        put(RPC_URL, link.getRpcUrl().toString());
    }
}
