/*
 * Converts a MockResponseDefinition to and from a REST map holding a status, headers, and an
 * optional body with its content type. The domain constructor flattens a definition into the map,
 * and asDomain rebuilds one through MockResponseDefinition.Builder starting from the required
 * status.
 */
package com.atlassian.applinks.test.rest.model;

import com.atlassian.applinks.internal.rest.model.BaseRestEntity;
import com.atlassian.applinks.internal.rest.model.IllegalRestRepresentationStateException;
import com.atlassian.applinks.internal.rest.model.RestRepresentation;
import com.atlassian.applinks.test.response.MockResponseDefinition;

import jakarta.annotation.Nonnull;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public class RestMockResponseDefinition extends BaseRestEntity implements RestRepresentation<MockResponseDefinition>
{
    public static final String STATUS = "status";
    public static final String CONTENT_TYPE = "contentType";
    public static final String BODY = "body";
    public static final String HEADERS = "headers";

    public RestMockResponseDefinition()
    {
    }

    /**
     * Status and headers are always put, but body and content type are put only when non-null, so
     * a definition without a body yields a map lacking those keys.
     */
    public RestMockResponseDefinition(@Nonnull MockResponseDefinition responseDefinition)
    {
        Objects.requireNonNull(responseDefinition, "responseDefinition");
        put(STATUS, responseDefinition.getStatusCode());
        // The headers are stored as the header collection's map view, which asDomain later casts
        // back to Map<String, Collection<String>>.
        put(HEADERS, responseDefinition.getHeaders().asMap());
        putIfNotNull(BODY, responseDefinition.getBody());
        putIfNotNull(CONTENT_TYPE, responseDefinition.getContentType());
    }

    public RestMockResponseDefinition(@Nonnull Map<String, Object> entity)
    {
        super(entity);
    }

    @Override
    @Nonnull
    public MockResponseDefinition asDomain() throws IllegalRestRepresentationStateException
    {
        final MockResponseDefinition.Builder builder = new MockResponseDefinition.Builder(getRequiredInt(STATUS));
        // A body is passed on only when both keys are present, so a map holding just one of them
        // builds a definition without a body.
        if (hasBody())
        {
            builder.body(getRequiredString(BODY), getRequiredString(CONTENT_TYPE));
        }
        // Headers are optional when reading, and without the key the builder's headers are left
        // untouched.
        if (containsKey(HEADERS))
        {
            @SuppressWarnings ("unchecked")
            Map<String, Collection<String>> headers = (Map<String, Collection<String>>) requiredValue(HEADERS, get(HEADERS));
            builder.headers(headers);
        }

        return builder.build();
    }

    public boolean hasBody()
    {
        return containsKey(BODY) && containsKey(CONTENT_TYPE);
    }
}
