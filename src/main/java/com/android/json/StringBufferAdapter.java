/*
 * Maps StringBuffer to a JSON string, reading through StringAdapter.readString and wrapping
 * non-null text in a new buffer; write emits the current contents.
 */
package com.android.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class StringBufferAdapter extends TypeAdapter<StringBuffer> {
    @Override
    public StringBuffer read(JsonReader in) throws IOException {
        String text = StringAdapter.readString(in);
        return text == null ? null : new StringBuffer(text);
    }

    @Override
    public void write(JsonWriter out, StringBuffer value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}
