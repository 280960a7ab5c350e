/*
 * Maps Float to a JSON number, parsing it as a double through DoubleAdapter.readDouble and
 * narrowing only after a range check.
 */
package com.android.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class FloatAdapter extends TypeAdapter<Float> {
    @Override
    public Float read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        double value = DoubleAdapter.readDouble(in);
        // Example: 1e39 exceeds Float.MAX_VALUE and fails instead of narrowing to infinity, while
        // a tiny value such as 1e-50 passes and becomes 0.0f.
        if (Math.abs(value) > Float.MAX_VALUE) {
            throw new JsonSyntaxException("Value " + value + " out of float range; at path " + in.getPreviousPath());
        }
        return (float) value;
    }

    @Override
    public void write(JsonWriter out, Float value) throws IOException {
        out.value(value);
    }
}
