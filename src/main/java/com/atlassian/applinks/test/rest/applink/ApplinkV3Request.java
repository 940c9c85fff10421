package com.atlassian.applinks.test.rest.applink;

import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.internal.common.rest.model.applink.RestApplicationLink;
import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.data.applink.TestApplink;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Objects;

/**
 * Builds requests on a per applink basis and includes the {@link
 * RestApplicationLink} as the request entity.
 */
@SuppressWarnings("JavaDoc")
public class ApplinkV3Request extends AbstractApplinksV3Request {
    /**
     * The single path segment. The String constructor rejects a null id, and the Side constructor
     * rejects a null side and keeps that side's id.
     */
    private final String applinkId;
    /**
     * The request entity. It is null unless an applicationLink overload was last called with a
     * non-null value.
     */
    private final RestApplicationLink applicationLink;

    private ApplinkV3Request(final Builder builder) {
        super(builder);
        applinkId = builder.applinkId;
        applicationLink = builder.applicationLink;
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        return RestUrl.forPath(applinkId);
    }

    @Nullable
    @Override
    protected Object getBody() {
        return applicationLink;
    }

    public static class Builder extends AbstractApplinksV3Builder<Builder, ApplinkV3Request> {
        private final String applinkId;
        private RestApplicationLink applicationLink;

        public Builder(@Nonnull String applinkId) {
            this.applinkId = Objects.requireNonNull(applinkId, "applinkId");
        }

        public Builder(@Nonnull TestApplink.Side side) {
            this.applinkId = Objects.requireNonNull(side, "side").id();
        }

        /**
         * Sets the applink to be used as the entity for the request. If null, no entity is set.
         */
        @Nonnull
        public Builder applicationLink(@Nullable RestApplicationLink applink) {
            this.applicationLink = applink;
            return this;
        }

        /**
         * Sets the rest applink based on a real applink as the entity for the request. If null,
         * the builder is left unchanged.
         */
        @Nonnull
        public Builder applicationLink(@Nullable ApplicationLink applink) {
            // Unlike the RestApplicationLink overload, null here does not clear an entity set
            // earlier. A non-null link is first converted to its REST model.
            return applink != null ? applicationLink(new RestApplicationLink(applink)) : this;
        }

        @Nonnull
        @Override
        public ApplinkV3Request build() {
            return new ApplinkV3Request(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }
    }
}
