/*
 * Maps Boolean to a JSON boolean; its static readBoolean is the read path that
 * BooleanAdapterAsString shares.
 */
package com.android.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class BooleanAdapter extends TypeAdapter<Boolean> {
    @Override
    public Boolean read(JsonReader in) throws IOException {
        return readBoolean(in);
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }

    /**
     * A JSON null reads as null, and a string is parsed as a boolean.
     */
    static Boolean readBoolean(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.STRING) {
            // parseBoolean ignores case for "true" and yields false for any other text, so "TRUE"
            // reads as true and "yes" as false.
            return Boolean.parseBoolean(in.nextString());
        }
        return in.nextBoolean();
    }
}
