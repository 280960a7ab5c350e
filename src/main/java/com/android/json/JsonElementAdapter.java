/*
 * Builds and writes a JsonElement tree by recursion: read dispatches on the peeked token and calls
 * itself for each array element and object member, and write mirrors this by testing the element's
 * kind and calling itself for children.
 */
package com.android.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;

/**
 * Any JSON value as a JsonElement tree. A JSON null reads as null, which JsonArray and JsonObject
 * hold as JsonNull. Numbers keep their digits.
 */
final class JsonElementAdapter extends TypeAdapter<JsonElement> {
    @Override
    public JsonElement read(JsonReader in) throws IOException {
        // Each branch consumes exactly one complete value, which leaves the reader at the next
        // element or name when a recursive call returns.
        switch (in.peek()) {
            case BEGIN_ARRAY:
                JsonArray array = new JsonArray();
                in.beginArray();
                while (in.hasNext()) {
                    array.add(read(in));
                }
                in.endArray();
                return array;
            case BEGIN_OBJECT:
                JsonObject object = new JsonObject();
                in.beginObject();
                while (in.hasNext()) {
                    // JsonObject.add replaces an earlier member of the same name, so with
                    // duplicate names the last value wins.
                    object.add(in.nextName(), read(in));
                }
                in.endObject();
                return object;
            case NUMBER:
                // Going through the text into BigDecimal keeps the written digits, so 0.10 stays
                // 0.10 and a long beyond double precision is not rounded.
                return new JsonPrimitive(new BigDecimal(in.nextString()));
            case BOOLEAN:
                return new JsonPrimitive(in.nextBoolean());
            case NULL:
                in.nextNull();
                return null;
            default:
                return new JsonPrimitive(in.nextString());
        }
    }

    @Override
    public void write(JsonWriter out, JsonElement value) throws IOException {
        // Java null and JsonNull both write as null, so a tree read with nulls writes back the
        // same way.
        if (value == null || value.isJsonNull()) {
            out.nullValue();
        } else if (value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                // The stored Number is passed on as is, so a BigDecimal from read comes out with
                // its digits unchanged.
                out.value(primitive.getAsNumber());
            } else if (primitive.isBoolean()) {
                out.value(primitive.getAsBoolean());
            } else {
                out.value(primitive.getAsString());
            }
        } else if (value.isJsonArray()) {
            out.beginArray();
            for (JsonElement element : value.getAsJsonArray()) {
                write(out, element);
            }
            out.endArray();
        } else {
            out.beginObject();
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                out.name(entry.getKey());
                write(out, entry.getValue());
            }
            out.endObject();
        }
    }
}
