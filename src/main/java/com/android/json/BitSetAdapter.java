/*
 * Position in the JSON array is the bit index, so read walks the elements with a counter and write
 * walks indices up to length().
 */
package com.android.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.BitSet;

/**
 * A BitSet as an array of 0 and 1, one element a bit; true and false are read too.
 */
final class BitSetAdapter extends TypeAdapter<BitSet> {
    @Override
    public BitSet read(JsonReader in) throws IOException {
        BitSet bitSet = new BitSet();
        in.beginArray();
        // The index rises once per element whatever its value, so [0,1] sets bit 1 and leaves bit
        // 0 clear.
        for (int i = 0; in.peek() != JsonToken.END_ARRAY; i++) {
            JsonToken token = in.peek();
            boolean set;
            if (token == JsonToken.BOOLEAN) {
                set = in.nextBoolean();
            } else if (token == JsonToken.NUMBER) {
                // The number is compared as text, so only the exact spellings 0 and 1 pass, and
                // 1.0 or 2 is rejected.
                String bit = in.nextString();
                if (!bit.equals("0") && !bit.equals("1")) {
                    throw new JsonSyntaxException("Invalid bit " + bit + ", expected 0 or 1; at path "
                            + in.getPreviousPath());
                }
                set = bit.equals("1");
            } else {
                throw new JsonSyntaxException("Invalid bit type " + token + "; at path " + in.getPath());
            }
            bitSet.set(i, set);
        }
        in.endArray();
        return bitSet;
    }

    @Override
    public void write(JsonWriter out, BitSet value) throws IOException {
        out.beginArray();
        // length() is one past the highest set bit, so trailing clear bits are not written: a set
        // with only bit 2 writes [0,0,1], and an empty set writes [].
        for (int i = 0; i < value.length(); i++) {
            out.value(value.get(i) ? 1 : 0);
        }
        out.endArray();
    }
}
