/*
 * Converts between JSON strings and java.util.UUID for Gson. Null maps to JSON null both ways. The
 * IllegalArgumentException that UUID.fromString throws on malformed text is rethrown as
 * JsonSyntaxException.
 */
package com.android.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.UUID;

final class UuidAdapter extends TypeAdapter<UUID> {
    @Override
    public UUID read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            return UUID.fromString(in.nextString());
        } catch (IllegalArgumentException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, UUID value) throws IOException {
        // UUID.toString gives the 8-4-4-4-12 hex form, the same form that fromString reads back.
        out.value(value == null ? null : value.toString());
    }
}
