/*
 * Maps Double to a JSON number; its readDouble holds the parsing that FloatAdapter reuses before
 * its range check.
 */
package com.android.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class DoubleAdapter extends TypeAdapter<Double> {
    @Override
    public Double read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return readDouble(in);
    }

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        out.value(value);
    }

    /**
     * Reads a number or numeric string. Anything else is a JsonSyntaxException.
     */
    static double readDouble(JsonReader in) throws IOException {
        try {
            // nextDouble reads a number token or a string such as "2.5", throwing
            // NumberFormatException on text that is not a double and IllegalStateException on any
            // other token; both become JsonSyntaxException.
            return in.nextDouble();
        } catch (NumberFormatException | IllegalStateException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
