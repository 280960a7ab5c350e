/*
 * Maps StringBuilder to a JSON string, reading through StringAdapter.readString and wrapping
 * non-null text in a new builder; write emits the current contents.
 */
package com.android.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class StringBuilderAdapter extends TypeAdapter<StringBuilder> {
    @Override
    public StringBuilder read(JsonReader in) throws IOException {
        String text = StringAdapter.readString(in);
        return text == null ? null : new StringBuilder(text);
    }

    @Override
    public void write(JsonWriter out, StringBuilder value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}
