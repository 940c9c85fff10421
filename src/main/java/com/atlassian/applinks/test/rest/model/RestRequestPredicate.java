/*
 * Describes which requests a mock should match: a servlet path, a path-info pattern, and whether
 * an OAuth header is present. Builder collects these settings and writes them into a new entity
 * map in build, and restRequestTo presets both paths for a given REST URL.
 */
package com.atlassian.applinks.test.rest.model;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.internal.rest.RestUrlBuilder;
import com.atlassian.applinks.internal.rest.model.BaseRestEntity;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Map;

public class RestRequestPredicate extends BaseRestEntity
{
    public static final String SERVLET_PATH = "servletPath";
    public static final String PATH_INFO_PATTERN = "pathInfoPattern";
    public static final String HAS_OAUTH_HEADER = "hasOAuthHeader";

    public RestRequestPredicate()
    {
    }

    /**
     * This wraps an existing map, as RestMockResponseRequest.getRequestPredicate does when reading
     * a nested predicate.
     */
    public RestRequestPredicate(final Map<String, Object> entity)
    {
        super(entity);
    }

    @Nonnull
    public static Builder restRequestTo(@Nonnull RestUrl restUrl)
    {
        // Both paths get a leading slash, so for a REST URL of a/b the path-info pattern becomes
        // /a/b, and the servlet path is the REST context with a slash in front.
        return new Builder()
                .servletPath("/" + RestUrlBuilder.REST_CONTEXT.toString())
                .pathInfoPattern("/" + restUrl.toString());
    }

    public static class Builder
    {

        private String servletPath;
        private String pathInfoPattern;
        /**
         * This defaults to false, so a builder that never calls hasOAuthHeader still writes false
         * instead of omitting the key.
         */
        private boolean hasOAuthHeader;

        @Nonnull
        public Builder servletPath(@Nullable String servletPath)
        {
            this.servletPath = servletPath;
            return this;
        }

        @Nonnull
        public Builder pathInfoPattern(String pathInfoPattern)
        {
            this.pathInfoPattern = pathInfoPattern;
            return this;
        }

        @Nonnull
        public Builder hasOAuthHeader(boolean hasOAuthHeader)
        {
            this.hasOAuthHeader = hasOAuthHeader;
            return this;
        }

        public RestRequestPredicate build()
        {
            final RestRequestPredicate predicate = new RestRequestPredicate();
            // Unset or null paths are left out of the map, whereas the OAuth flag is always
            // written.
            predicate.putIfNotNull(SERVLET_PATH, servletPath);
            predicate.putIfNotNull(PATH_INFO_PATTERN, pathInfoPattern);
            predicate.put(HAS_OAUTH_HEADER, hasOAuthHeader);

            return predicate;
        }
    }
}
