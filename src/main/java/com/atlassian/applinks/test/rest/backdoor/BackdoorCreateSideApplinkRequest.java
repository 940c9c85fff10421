/*
 * Builds a request that creates an application link on one side only. The builder gathers the
 * remote base URL, a display name and an application type id. The request turns these into a JSON
 * entity sent to the tester's root path. The type stays null unless type or typeId is called
 * before build.
 */
package com.atlassian.applinks.test.rest.backdoor;

import com.atlassian.applinks.api.ApplicationType;
import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.internal.rest.model.BaseRestEntity;
import com.atlassian.applinks.test.product.TestedInstance;
import com.atlassian.applinks.test.rest.AbstractRestRequest;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Objects;

public class BackdoorCreateSideApplinkRequest extends AbstractRestRequest {
    private final String baseUrl;
    private final String type;
    private final String name;

    private BackdoorCreateSideApplinkRequest(final Builder builder) {
        super(builder);
        this.baseUrl = builder.baseUrl;
        this.type = builder.type;
        this.name = builder.name;
    }

    @Override
    @Nullable
    protected Object getBody() {
        // twoWay is fixed at false, and the other three fields come straight from the builder.
        return new BaseRestEntity.Builder()
                .add("name", name)
                .add("baseUrl", baseUrl)
                .add("typeId", type)
                .add("twoWay", false)
                .build();
    }

    @Override
    @Nonnull
    protected RestUrl getPath() {
        // Targets the tester's base URL as it is, adding no path segment.
        return RestUrl.EMPTY;
    }

    public static class Builder extends AbstractRestRequest.AbstractBuilder<Builder, BackdoorCreateSideApplinkRequest> {
        private final String baseUrl;
        private String name;
        private String type;

        public Builder(@Nonnull final String remoteBaseUrl) {
            baseUrl = Objects.requireNonNull(remoteBaseUrl, "remoteBaseUrl");
            // The default name embeds the raw remote URL after "Test link to: ", and name(...) can
            // override it.
            name = "Test link to: " + remoteBaseUrl;
        }

        public Builder(@Nonnull final TestedInstance to) {
            baseUrl = Objects.requireNonNull(to, "to").getBaseUrl();
            // Here the default name uses the instance id rather than the URL, while baseUrl still
            // comes from the instance.
            name = "Test link to: " + to.getInstanceId();
        }

        @Nonnull
        public Builder name(@Nonnull final String name) {
            this.name = Objects.requireNonNull(name, "name");
            return this;
        }

        @Nonnull
        public Builder type(@Nonnull final Class<? extends ApplicationType> typeClass) {
            // Stores the type's canonical class name as its id, so type(X.class) and
            // typeId(X.class.getCanonicalName()) give the same request.
            return typeId(Objects.requireNonNull(typeClass, "type").getCanonicalName());
        }

        @Nonnull
        public Builder typeId(@Nonnull final String typeId) {
            this.type = Objects.requireNonNull(typeId, "typeId");
            return this;
        }

        @Override
        @Nonnull
        public BackdoorCreateSideApplinkRequest build() {
            return new BackdoorCreateSideApplinkRequest(this);
        }

        @Override
        @Nonnull
        protected Builder self() {
            return this;
        }
    }
}
