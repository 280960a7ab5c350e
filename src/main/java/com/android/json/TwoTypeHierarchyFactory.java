/*
 * Combines two HierarchyFactory instances over one adapter, asking the first and falling back to
 * the second only when the first returns null, so a request matches if it falls under either
 * class.
 */
package com.android.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Gives its adapter for either of two classes and their subclasses, as HierarchyFactory does for
 * one.
 */
final class TwoTypeHierarchyFactory implements TypeAdapterFactory {
    private final TypeAdapterFactory typeFactory;
    private final TypeAdapterFactory subtypeFactory;

    TwoTypeHierarchyFactory(Class type, Class subtype, TypeAdapter typeAdapter) {
        typeFactory = new HierarchyFactory(type, typeAdapter);
        // Both factories hold the same adapter instance, so that adapter has to handle values of
        // either class and their subclasses.
        subtypeFactory = new HierarchyFactory(subtype, typeAdapter);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        TypeAdapter<T> adapter = typeFactory.create(gson, typeToken);
        return adapter != null ? adapter : subtypeFactory.create(gson, typeToken);
    }
}
