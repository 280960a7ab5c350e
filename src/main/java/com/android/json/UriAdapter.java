/*
 * Converts between JSON strings and java.net.URI for Gson. JSON null reads as Java null, and a
 * null URI writes as JSON null. Text that the URI constructor rejects becomes a
 * JsonSyntaxException.
 */
package com.android.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

final class UriAdapter extends TypeAdapter<URI> {
    @Override
    public URI read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            return new URI(in.nextString());
        } catch (URISyntaxException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, URI value) throws IOException {
        // toASCIIString escapes any non-ASCII characters, so the written text can differ from the
        // string the URI was read from.
        out.value(value == null ? null : value.toASCIIString());
    }
}
