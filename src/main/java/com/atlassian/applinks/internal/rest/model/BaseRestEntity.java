package com.atlassian.applinks.internal.rest.model;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A REST entity held as a map of its JSON properties, so it goes to and comes from JSON as it is.
 */
public class BaseRestEntity extends LinkedHashMap<String, Object> {
    public BaseRestEntity() {
    }

    public BaseRestEntity(@Nonnull final Map<String, Object> entity) {
        super(entity);
    }

    public void putIfNotNull(@Nonnull final String key, @Nullable final Object value) {
        if (value != null) {
            put(key, value);
        }
    }

    @Nullable
    public String getString(@Nonnull final String key) {
        return Objects.toString(get(key), null);
    }

    @Nullable
    public Boolean getBooleanValue(@Nonnull final String key) {
        return (Boolean) get(key);
    }

    @Nonnull
    public String getRequiredString(@Nonnull final String key) {
        return requiredValue(key, getString(key));
    }

    public int getRequiredInt(@Nonnull final String key) {
        return requiredValue(key, (Number) get(key)).intValue();
    }

    @Nonnull
    @SuppressWarnings("unchecked")
    public Map<String, Object> getRequiredJson(@Nonnull final String key) {
        return (Map<String, Object>) requiredValue(key, get(key));
    }

    /**
     * The value as the given entity type: itself when it already is one, else built from its map
     * with the type's map constructor.
     */
    @Nonnull
    public <T extends BaseRestEntity> T getRequiredRestEntity(@Nonnull final String key, @Nonnull final Class<T> type) {
        final Object value = requiredValue(key, get(key));
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        try {
            return type.getConstructor(Map.class).newInstance((Map<?, ?>) value);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalRestRepresentationStateException(key + " is not a " + type.getSimpleName());
        }
    }

    /**
     * The constant stored under the key, or the one named by its string; null when absent.
     */
    @Nullable
    public <E extends Enum<E>> E getEnum(@Nonnull final String key, @Nonnull final Class<E> type) {
        final Object value = get(key);
        return value == null || type.isInstance(value) ? type.cast(value) : Enum.valueOf(type, value.toString());
    }

    @Nonnull
    protected static <T> T requiredValue(@Nonnull final String key, @Nullable final T value) {
        if (value == null) {
            throw new IllegalRestRepresentationStateException("Missing required value: " + key);
        }
        return value;
    }

    /**
     * Gathers the properties of an entity; null values are left out.
     */
    public static class Builder {
        protected final Map<String, Object> fields = new LinkedHashMap<>();

        @Nonnull
        public Builder add(@Nonnull final String key, @Nullable final Object value) {
            if (value != null) {
                fields.put(key, value);
            }
            return this;
        }

        @Nonnull
        public BaseRestEntity build() {
            return new BaseRestEntity(fields);
        }
    }
}
