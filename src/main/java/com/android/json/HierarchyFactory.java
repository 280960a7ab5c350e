/*
 * Lets one untyped adapter serve a base class and its subclasses: create accepts a requested type
 * when the stored class is assignable from it and returns a fresh wrapper that delegates both
 * directions to the shared adapter.
 */
package com.android.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gives its adapter for a class and its subclasses. A value read that is not of the class asked
 * for is a JsonSyntaxException.
 */
final class HierarchyFactory implements TypeAdapterFactory {
    private final Class type;
    private final TypeAdapter typeAdapter;

    HierarchyFactory(Class type, TypeAdapter typeAdapter) {
        this.type = type;
        this.typeAdapter = typeAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        final Class<? super T> requestedType = typeToken.getRawType();
        // Matching runs downward only: with type Number, a request for Integer is served but a
        // request for Object is not.
        if (!type.isAssignableFrom(requestedType)) {
            return null;
        }
        return new TypeAdapter<T>() {
            @Override
            public T read(JsonReader in) throws IOException {
                Object result = typeAdapter.read(in);
                // The shared adapter may produce a value of the base class that the narrower
                // request cannot hold, such as a Double where Integer was asked for; checking here
                // reports it at the read path instead of as a later ClassCastException.
                if (result != null && !requestedType.isInstance(result)) {
                    throw new JsonSyntaxException("Expected a " + requestedType.getName() + " but was "
                            + result.getClass().getName() + "; at path " + in.getPreviousPath());
                }
                return (T) result;
            }

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                typeAdapter.write(out, value);
            }
        };
    }
}
