/*
 * Maps Integer to a JSON number and supplies the static readInt helpers used by the Byte, Short,
 * AtomicInteger, AtomicIntegerArray and Calendar adapters; the bounded one calls the plain one and
 * adds a range check.
 */
package com.android.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class IntegerAdapter extends TypeAdapter<Integer> {
    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return readInt(in);
    }

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }

    /**
     * Reads a number or numeric string as an int, within min and max. Anything else is a
     * JsonSyntaxException.
     */
    static int readInt(JsonReader in, int min, int max) throws IOException {
        int value = readInt(in);
        // The bounds are inclusive, so readInt(in, -128, 127) accepts 127 and rejects 128.
        if (value < min || value > max) {
            throw new JsonSyntaxException("Value " + value + " out of range [" + min + ", " + max
                    + "]; at path " + in.getPreviousPath());
        }
        return value;
    }

    static int readInt(JsonReader in) throws IOException {
        try {
            // nextInt takes a number or numeric string; a fraction such as 1.5 or a value past int
            // range throws NumberFormatException, and a non-numeric token such as null throws
            // IllegalStateException.
            return in.nextInt();
        } catch (NumberFormatException | IllegalStateException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
