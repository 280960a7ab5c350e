/*
 * Converts between Calendar and a six-member JSON object; NAMES and FIELDS are parallel arrays
 * pairing each JSON name with its Calendar field, indexOf maps a name to that shared index on
 * read, and write walks both arrays in step.
 */
package com.android.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A calendar as an object of its year, month, dayOfMonth, hourOfDay, minute and second. Other
 * names are skipped on read.
 */
final class CalendarAdapter extends TypeAdapter<Calendar> {
    private static final String[] NAMES = {"year", "month", "dayOfMonth", "hourOfDay", "minute", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    @Override
    public Calendar read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // A name absent from the input leaves its slot at 0, so an empty object passes six zeros
        // to GregorianCalendar.
        int[] values = new int[NAMES.length];
        in.beginObject();
        while (in.peek() != JsonToken.END_OBJECT) {
            String name = in.nextName();
            int i = indexOf(name);
            if (i < 0) {
                in.skipValue();
            } else {
                // A repeated name overwrites the earlier value, so the last one read counts.
                values[i] = IntegerAdapter.readInt(in);
            }
        }
        in.endObject();
        // The month is passed through unchanged, so it keeps Calendar's zero-based numbering on
        // both read and write.
        return new GregorianCalendar(values[0], values[1], values[2], values[3], values[4], values[5]);
    }

    @Override
    public void write(JsonWriter out, Calendar value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        for (int i = 0; i < NAMES.length; i++) {
            out.name(NAMES[i]);
            out.value(value.get(FIELDS[i]));
        }
        out.endObject();
    }

    private static int indexOf(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
