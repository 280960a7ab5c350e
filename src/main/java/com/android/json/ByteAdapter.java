/*
 * Maps Byte to a JSON number, reading through IntegerAdapter.readInt with the byte bounds so that
 * the cast cannot wrap.
 */
package com.android.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ByteAdapter extends TypeAdapter<Byte> {
    @Override
    public Byte read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Example: 200 fails the range check instead of casting to -56.
        return (byte) IntegerAdapter.readInt(in, Byte.MIN_VALUE, Byte.MAX_VALUE);
    }

    @Override
    public void write(JsonWriter out, Byte value) throws IOException {
        out.value(value);
    }
}
