/*
 * Converts between JSON strings and java.net.URL for Gson. Null passes through as JSON null both
 * ways. Text that the URL constructor rejects, such as a string with no protocol, becomes a
 * JsonSyntaxException.
 */
package com.android.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

final class UrlAdapter extends TypeAdapter<URL> {
    @Override
    public URL read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            return new URL(in.nextString());
        } catch (MalformedURLException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, URL value) throws IOException {
        out.value(value == null ? null : value.toExternalForm());
    }
}
