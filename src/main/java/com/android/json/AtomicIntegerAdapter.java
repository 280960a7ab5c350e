/*
 * Maps an AtomicInteger to a plain JSON number, reading through IntegerAdapter.readInt so that
 * numeric strings are accepted and bad input surfaces as JsonSyntaxException.
 */
package com.android.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

final class AtomicIntegerAdapter extends TypeAdapter<AtomicInteger> {
    @Override
    public AtomicInteger read(JsonReader in) throws IOException {
        return new AtomicInteger(IntegerAdapter.readInt(in));
    }

    @Override
    public void write(JsonWriter out, AtomicInteger value) throws IOException {
        out.value(value.get());
    }
}
