/*
 * Reads a JSON string with Currency.getInstance and writes getCurrencyCode, so a written value
 * reads back as the same Currency instance.
 */
package com.android.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Currency;

/**
 * A currency as its ISO 4217 code.
 */
final class CurrencyAdapter extends TypeAdapter<Currency> {
    @Override
    public Currency read(JsonReader in) throws IOException {
        try {
            return Currency.getInstance(in.nextString());
        } catch (IllegalArgumentException e) {
            // getInstance throws IllegalArgumentException for an unknown code; it is rethrown as
            // JsonSyntaxException so that a bad code fails like other malformed input.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, Currency value) throws IOException {
        out.value(value.getCurrencyCode());
    }
}
