/*
 * Describes a GET on the capabilities resource, optionally narrowed to one capability by name. The
 * builder fixes the name once at construction and build copies it into the request. getPath then
 * turns it into the path under the capabilities base URL, or an empty path when no name was given.
 */
package com.atlassian.applinks.test.rest.capabilities;

import com.atlassian.applinks.internal.common.capabilities.ApplinksCapabilities;
import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.rest.AbstractRestRequest;

import jakarta.annotation.Nonnull;

import java.util.Objects;

public class ApplinksCapilitiesRequest extends AbstractRestRequest {

    /**
     * Null only when the no-argument Builder was used; both other builder constructors reject
     * null.
     */
    private final String capabilityName;

    private ApplinksCapilitiesRequest(Builder builder) {
        super(builder);
        this.capabilityName = builder.capabilityName;
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        // A null name yields RestUrl.EMPTY, so the request targets the capabilities resource
        // itself rather than one entry under it.
        return capabilityName != null ? RestUrl.forPath(capabilityName) : RestUrl.EMPTY;
    }

    public static final class Builder extends AbstractBuilder<Builder, ApplinksCapilitiesRequest> {

        private final String capabilityName;

        public Builder(@Nonnull final ApplinksCapabilities capability) {
            // The enum constant's name() is stored, so Builder(constant) and
            // Builder(constant.name()) produce the same path.
            this.capabilityName = Objects.requireNonNull(capability, "capability").name();
        }

        public Builder(@Nonnull final String capabilityName) {
            this.capabilityName = Objects.requireNonNull(capabilityName, "capabilityName");
        }

        public Builder() {
            // Leaves the name null, which getPath reads as "no capability segment".
            this.capabilityName = null;
        }

        @Nonnull
        @Override
        public ApplinksCapilitiesRequest build() {
            return new ApplinksCapilitiesRequest(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }
    }
}
