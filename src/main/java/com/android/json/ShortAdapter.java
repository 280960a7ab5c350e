/*
 * Maps Short to a JSON number, reading through IntegerAdapter.readInt with the short bounds before
 * the cast.
 */
package com.android.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ShortAdapter extends TypeAdapter<Short> {
    @Override
    public Short read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Example: 40000 is rejected instead of wrapping to -25536 as a plain cast would.
        return (short) IntegerAdapter.readInt(in, Short.MIN_VALUE, Short.MAX_VALUE);
    }

    @Override
    public void write(JsonWriter out, Short value) throws IOException {
        out.value(value);
    }
}
