/*
 * Wraps one adapter as a factory that answers only when the requested raw type equals the stored
 * class.
 */
package com.android.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Gives its adapter for exactly one class.
 */
final class SingleTypeFactory implements TypeAdapterFactory {
    private final Class type;
    private final TypeAdapter typeAdapter;

    SingleTypeFactory(Class type, TypeAdapter typeAdapter) {
        this.type = type;
        this.typeAdapter = typeAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // The test is identity, so a subclass, or the box of a primitive class, is not matched;
        // null lets Gson try other factories.
        return typeToken.getRawType() == type ? typeAdapter : null;
    }
}
