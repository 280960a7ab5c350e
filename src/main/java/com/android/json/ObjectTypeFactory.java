/*
 * Supplies one adapter for the declared type Object, built around the Gson passed to create; read
 * builds plain collections recursively from the token stream, and write looks up a per-class
 * adapter in that same Gson at call time.
 */
package com.android.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * For Object: objects read as maps, arrays as lists, numbers as Double, and strings, booleans
 * and null as themselves. A value is written by the adapter of its runtime class from the Gson
 * that the factory is handed; a plain Object is written as {}.
 */
final class ObjectTypeFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Only the exact raw type Object matches; any other request returns null so other
        // factories handle it.
        return typeToken.getRawType() == Object.class ? (TypeAdapter<T>) new ObjectAdapter(gson) : null;
    }

    private static final class ObjectAdapter extends TypeAdapter<Object> {
        private final Gson gson;

        ObjectAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<>();
                    in.beginArray();
                    while (in.hasNext()) {
                        list.add(read(in));
                    }
                    in.endArray();
                    return list;
                case BEGIN_OBJECT:
                    // LinkedHashMap keeps members in their JSON order, and a repeated name keeps
                    // the later value at the first one's position.
                    Map<String, Object> map = new LinkedHashMap<>();
                    in.beginObject();
                    while (in.hasNext()) {
                        map.put(in.nextName(), read(in));
                    }
                    in.endObject();
                    return map;
                case NUMBER:
                    // Every number becomes a Double, so 3 reads as 3.0 and a long above 2^53 loses
                    // precision.
                    return in.nextDouble();
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    return in.nextString();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter out, Object value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // Dispatch is by runtime class, so an Object field holding an Integer is written with
            // whatever adapter Gson has for Integer.
            TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(value.getClass());
            // For a value whose class is Object itself the lookup yields an ObjectAdapter, and
            // delegating to it would re-enter this method without end, so an empty object is
            // written instead.
            if (adapter instanceof ObjectAdapter) {
                out.beginObject();
                out.endObject();
                return;
            }
            adapter.write(out, value);
        }
    }
}
