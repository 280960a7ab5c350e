/*
 * Maps a Class to its name as a JSON string and resolves it back with Class.forName, which loads
 * and initializes the named class.
 */
package com.android.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ClassAdapter extends TypeAdapter<Class> {
    @Override
    public Class read(JsonReader in) throws IOException {
        String name = in.nextString();
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // The lookup failure becomes JsonSyntaxException, keeping the original as its cause
            // and naming the path of the string just read.
            throw new JsonSyntaxException("Unknown class " + name + "; at path " + in.getPreviousPath(), e);
        }
    }

    @Override
    public void write(JsonWriter out, Class value) throws IOException {
        out.value(value.getName());
    }
}
