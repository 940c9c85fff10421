/*
 * Pairs a request predicate with the mock response to return for it, storing both as nested REST
 * entities in one map that the two getters read back.
 */
package com.atlassian.applinks.test.rest.model;

import com.atlassian.applinks.internal.rest.model.BaseRestEntity;
import com.atlassian.applinks.test.response.MockResponseDefinition;

import jakarta.annotation.Nonnull;

import java.util.Objects;

public class RestMockResponseRequest extends BaseRestEntity
{
    public static final String REQUEST_PREDICATE = "requestPredicate";
    public static final String RESPONSE_DEFINITION = "responseDefinition";

    public RestMockResponseRequest()
    {
    }

    public RestMockResponseRequest(@Nonnull RestRequestPredicate requestPredicate,
                                   @Nonnull MockResponseDefinition responseDefinition)
    {
        Objects.requireNonNull(requestPredicate, "requestPredicate");
        put(REQUEST_PREDICATE, requestPredicate);
        // The domain definition is converted to its REST form here, and its null check happens
        // inside that constructor.
        put(RESPONSE_DEFINITION, new RestMockResponseDefinition(responseDefinition));
    }

    @Nonnull
    public RestRequestPredicate getRequestPredicate()
    {
        // This builds a new predicate over the value getRequiredJson returns rather than returning
        // the stored object.
        return new RestRequestPredicate(getRequiredJson(REQUEST_PREDICATE));
    }

    @Nonnull
    public RestMockResponseDefinition getResponseDefinition()
    {
        return getRequiredRestEntity(RESPONSE_DEFINITION, RestMockResponseDefinition.class);
    }
}
