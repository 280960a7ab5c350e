/*
 * Maps Character to a one-character JSON string and back, with read rejecting text of any other
 * length.
 */
package com.android.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class CharacterAdapter extends TypeAdapter<Character> {
    @Override
    public Character read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        // nextString also gives the text of a number token, so the number 7 reads as '7', while
        // "ab" and "" both fail here.
        if (text.length() != 1) {
            throw new JsonSyntaxException("Expecting character, got: " + text + "; at path " + in.getPreviousPath());
        }
        return text.charAt(0);
    }

    @Override
    public void write(JsonWriter out, Character value) throws IOException {
        out.value(value == null ? null : String.valueOf(value));
    }
}
