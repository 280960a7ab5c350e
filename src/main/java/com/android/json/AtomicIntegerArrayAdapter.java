/*
 * Maps an AtomicIntegerArray to a JSON array of ints, with element i of one becoming element i of
 * the other.
 */
package com.android.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

final class AtomicIntegerArrayAdapter extends TypeAdapter<AtomicIntegerArray> {
    @Override
    public AtomicIntegerArray read(JsonReader in) throws IOException {
        // The length is not known until the array closes, so the ints are collected in a list
        // first and then copied into a fixed-size AtomicIntegerArray; an empty JSON array gives a
        // length-zero array.
        List<Integer> values = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            values.add(IntegerAdapter.readInt(in));
        }
        in.endArray();
        AtomicIntegerArray array = new AtomicIntegerArray(values.size());
        for (int i = 0; i < values.size(); i++) {
            array.set(i, values.get(i));
        }
        return array;
    }

    @Override
    public void write(JsonWriter out, AtomicIntegerArray value) throws IOException {
        out.beginArray();
        for (int i = 0; i < value.length(); i++) {
            out.value(value.get(i));
        }
        out.endArray();
    }
}
