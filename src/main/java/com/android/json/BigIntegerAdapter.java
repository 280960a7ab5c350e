/*
 * Converts between JSON and BigInteger for Gson. Reading accepts a JSON null, which becomes null,
 * or any token that nextString returns as text. Writing passes the value to JsonWriter as a
 * number.
 */
package com.android.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigInteger;

final class BigIntegerAdapter extends TypeAdapter<BigInteger> {
    @Override
    public BigInteger read(JsonReader in) throws IOException {
        return readBigInteger(in);
    }

    @Override
    public void write(JsonWriter out, BigInteger value) throws IOException {
        out.value(value);
    }

    public BigInteger readBigInteger(JsonReader in) throws IOException {
        BigInteger value;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            value = null;
        } else {
            try {
                // nextString also returns unquoted numbers as text, so both 123 and "123" parse; a
                // value like 1.5 or "abc" fails here and reaches the caller as a
                // JsonSyntaxException.
                value = new BigInteger(in.nextString());
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
        return value;
    }
}
