package com.atlassian.applinks.host.spi;

/**
 * The application that hosts the links.
 */
public interface InternalHostApplication {
}
