/*
 * Maps Number to JSON: read keeps the token's text and parses it as a BigDecimal, and write passes
 * whatever Number subclass it gets straight to JsonWriter.
 */
package com.android.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * A number, or a string holding one, reads as a BigDecimal, so that every digit is kept.
 */
final class NumberAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
            // A string token is accepted too, so "12.50" and 12.50 read the same, both with scale
            // 2.
            case STRING:
                String text = in.nextString();
                try {
                    return new BigDecimal(text);
                } catch (NumberFormatException e) {
                    // BigDecimal rejects text such as "abc" or "NaN", and that surfaces as
                    // JsonSyntaxException at the path of the value just read.
                    throw new JsonSyntaxException("Not a number: " + text + "; at path " + in.getPreviousPath(), e);
                }
            default:
                throw new JsonSyntaxException("Expecting number, got: " + token + "; at path " + in.getPath());
        }
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
