/*
 * Serves an adapter for any enum type Gson asks for: create filters the requested type, moves from
 * a constant's own subclass to its enum, and hands the enum class to EnumAdapter, which indexes
 * the constants by name once at construction.
 */
package com.android.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Every enum type, by its constants' names. A name that is not a constant reads as null.
 */
final class EnumTypeFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Enum itself passes the isAssignableFrom test but has no constants, so it is excluded
        // along with every non-enum type.
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        if (!rawType.isEnum()) {
            // A constant with a body of its own is an anonymous subclass of its enum.
            rawType = rawType.getSuperclass();
        }
        return (TypeAdapter<T>) new EnumAdapter(rawType);
    }

    private static final class EnumAdapter extends TypeAdapter<Enum<?>> {
        /**
         * Keyed by name() rather than toString(), so an enum that overrides toString keeps the
         * same JSON form.
         */
        private final Map<String, Enum<?>> constants = new HashMap<>();

        EnumAdapter(Class<?> enumType) {
            for (Object constant : enumType.getEnumConstants()) {
                Enum<?> value = (Enum<?>) constant;
                constants.put(value.name(), value);
            }
        }

        @Override
        public Enum<?> read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // A number token is also read as its text, so 1 is looked up as the name "1".
            return constants.get(in.nextString());
        }

        @Override
        public void write(JsonWriter out, Enum<?> value) throws IOException {
            out.value(value == null ? null : value.name());
        }
    }
}
