package com.atlassian.applinks.internal.rest;

import jakarta.annotation.Nonnull;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * An immutable URL path: segments joined by "/". Leading and trailing slashes of an added segment
 * are dropped, so {@code forPath("http://host:1").add("/rest/")} is {@code http://host:1/rest}.
 */
public final class RestUrl {
    public static final RestUrl EMPTY = new RestUrl(List.of());

    private final List<String> segments;

    private RestUrl(final List<String> segments) {
        this.segments = segments;
    }

    @Nonnull
    public static RestUrl forPath(@Nonnull final String path) {
        return EMPTY.add(path);
    }

    @Nonnull
    public RestUrl add(@Nonnull final String path) {
        final String segment = StringUtils.strip(path, "/");
        return segment.isEmpty() ? this : add(new RestUrl(List.of(segment)));
    }

    @Nonnull
    public RestUrl add(@Nonnull final RestUrl path) {
        final List<String> joined = new ArrayList<>(segments);
        joined.addAll(path.segments);
        return new RestUrl(List.copyOf(joined));
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
