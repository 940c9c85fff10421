package com.atlassian.applinks.test.product;

/**
 * Products that the tests can drive.
 */
public enum SupportedProducts {
    REFAPP
}
