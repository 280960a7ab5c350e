/*
 * Maps Locale to its toString text and back, splitting on underscores into language, country and
 * variant.
 */
package com.android.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Locale;

/**
 * A locale as language_country_variant; the country and variant may be left out.
 */
final class LocaleAdapter extends TypeAdapter<Locale> {
    @Override
    public Locale read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // The limit of 3 keeps further underscores inside the variant, so "en_US_a_b" gives
        // language en, country US and variant a_b; "de__x" keeps an empty country.
        String[] parts = in.nextString().split("_", 3);
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    }

    @Override
    public void write(JsonWriter out, Locale value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}
