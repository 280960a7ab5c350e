/*
 * Reads a CharSequence as a String through StringAdapter.readString, so JSON null, booleans and
 * numbers behave as they do for String, and writes any CharSequence by its toString text.
 */
package com.android.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class CharSequenceAdapter extends TypeAdapter<CharSequence> {
    @Override
    public CharSequence read(JsonReader in) throws IOException {
        return StringAdapter.readString(in);
    }

    @Override
    public void write(JsonWriter out, CharSequence value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}
