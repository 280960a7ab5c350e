/*
 * Maps InetAddress to its textual address, writing getHostAddress and reading with
 * InetAddress.getByName.
 */
package com.android.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * An address as its text. A host name, rather than an address, is looked up on read.
 */
final class InetAddressAdapter extends TypeAdapter<InetAddress> {
    @Override
    public InetAddress read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            return InetAddress.getByName(in.nextString());
        } catch (UnknownHostException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, InetAddress value) throws IOException {
        out.value(value == null ? null : value.getHostAddress());
    }
}
