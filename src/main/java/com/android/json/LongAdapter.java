/*
 * Maps Long to a JSON number; read takes a number or numeric string through nextLong and turns its
 * parse and token errors into JsonSyntaxException.
 */
package com.android.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class LongAdapter extends TypeAdapter<Long> {
    @Override
    public Long read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // A fraction such as 2.5 or a value past the long range fails here instead of being
            // truncated.
            return in.nextLong();
        } catch (NumberFormatException | IllegalStateException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(value);
    }
}
