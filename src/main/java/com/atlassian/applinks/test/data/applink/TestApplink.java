package com.atlassian.applinks.test.data.applink;

import com.atlassian.applinks.test.product.TestedInstance;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * An applink between two tested instances.
 */
public final class TestApplink {
    private TestApplink() {
    }

    /**
     * One end of the applink: the instance it is stored on and its id there.
     */
    public static final class Side {
        private final String id;
        private final TestedInstance product;

        public Side(@Nonnull final String id, @Nonnull final TestedInstance product) {
            this.id = Objects.requireNonNull(id, "id");
            this.product = Objects.requireNonNull(product, "product");
        }

        @Nonnull
        public String id() {
            return id;
        }

        @Nonnull
        public TestedInstance product() {
            return product;
        }
    }
}
