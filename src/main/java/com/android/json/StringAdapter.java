/*
 * Maps String to a JSON string; readString is the shared read path for the CharSequence,
 * StringBuffer and StringBuilder adapters.
 */
package com.android.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class StringAdapter extends TypeAdapter<String> {
    @Override
    public String read(JsonReader in) throws IOException {
        return readString(in);
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }

    /**
     * A JSON null reads as null; a boolean or a number reads as its text.
     */
    static String readString(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.BOOLEAN) {
            return Boolean.toString(in.nextBoolean());
        }
        // nextString also gives the text of a number token, so 1.50 reads as "1.50"; an array or
        // object token makes it throw.
        return in.nextString();
    }
}
