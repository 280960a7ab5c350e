/*
 * Wraps one adapter as a factory serving exactly two raw classes, compared by identity, and
 * returns null for everything else so Gson keeps searching.
 */
package com.android.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Gives its adapter for exactly either of two classes, such as a primitive and its box.
 */
final class TwoTypeFactory implements TypeAdapterFactory {
    private final Class unboxed;
    private final Class boxed;
    private final TypeAdapter typeAdapter;

    TwoTypeFactory(Class unboxed, Class boxed, TypeAdapter typeAdapter) {
        this.unboxed = unboxed;
        this.boxed = boxed;
        this.typeAdapter = typeAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Example: built with int.class and Integer.class, it serves both int and Integer but not
        // Number or Object.
        return rawType == unboxed || rawType == boxed ? typeAdapter : null;
    }
}
