package com.android.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads as BooleanAdapter does and writes "true" or "false" as a string.
 */
final class BooleanAdapterAsString extends TypeAdapter<Boolean> {
    @Override
    public Boolean read(JsonReader in) throws IOException {
        return BooleanAdapter.readBoolean(in);
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}
