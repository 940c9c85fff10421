/*
 * Describes a test REST request whose path is the application id handed to the builder. The id is
 * fixed when the builder is created, since the builder has no setter for it. The constructor
 * copies the id into a final field, and getPath turns it into a RestUrl.
 */
package com.atlassian.applinks.test.rest.version;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.rest.AbstractRestRequest;

import jakarta.annotation.Nonnull;

/**
 * REST request implementation for retrieving server version info
 */
public class VersionRestRequest extends AbstractRestRequest {
    private final String applicationId;

    public static class Builder extends AbstractRestRequest.AbstractBuilder<Builder, VersionRestRequest> {
        private String applicationId;

        public Builder(@Nonnull String applicationId) {
            this.applicationId = applicationId;
        }


        @Nonnull
        @Override
        public VersionRestRequest build() {
            return new VersionRestRequest(this);
        }

        @Override
        @Nonnull
        protected Builder self() {
            return this;
        }
    }

    /**
     * Protected rather than private, so only build(), subclasses or the same package can create
     * instances from a builder.
     */
    protected VersionRestRequest(final Builder builder) {
        super(builder);
        this.applicationId = builder.applicationId;
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        // The id is the only path part given, with no other segment added around it.
        return RestUrl.forPath(applicationId);
    }
}
