package com.atlassian.applinks.test.mock;

import com.atlassian.applinks.api.ApplicationType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an application link field of a test for {@code MockApplinksRule}, with the values its mock
 * answers; empty strings leave the rule's defaults.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MockApplink {
    Id id() default Id.FIRST;

    String name() default "";

    String url() default "";

    String rpcUrl() default "";

    Class<? extends ApplicationType> applicationType() default ApplicationType.class;

    /**
     * Fixed applink ids for tests.
     */
    enum Id {
        FIRST("9c0b0a5e-31b6-3f5e-9b5c-6a4c2f4d7e01"),
        SECOND("9c0b0a5e-31b6-3f5e-9b5c-6a4c2f4d7e02");

        private final String id;

        Id(final String id) {
            this.id = id;
        }

        public String id() {
            return id;
        }
    }
}
