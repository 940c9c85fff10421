package com.atlassian.applinks.spi;

/**
 * What a remote application says about itself.
 */
public interface Manifest {
}
