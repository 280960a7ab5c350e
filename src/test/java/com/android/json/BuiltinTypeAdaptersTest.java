/*
 * Tests the adapters and factories that BuiltinTypeAdapters exposes as static fields. Some tests
 * call fromJson and toJson on an adapter directly; others go through a Gson built from the
 * factories. They check how numbers, text and structured values parse, and that writing a value
 * that was read gives back the same JSON. They also check null handling, that malformed input
 * fails as JsonSyntaxException, and which types each factory answers for.
 */
package com.android.json;

import static com.android.json.BuiltinTypeAdapters.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.io.IOException;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;

public class BuiltinTypeAdaptersTest {

    /**
     * GREEN's body makes its runtime class an anonymous subclass of Color, so toJson(Color.GREEN)
     * asks for an adapter for that subclass rather than for Color.
     */
    private enum Color { RED, GREEN { } }

    /**
     * Reads json, writes the result back and requires identical text; the raw TypeAdapter lets one
     * helper take adapters of any type.
     */
    private static void assertRoundTrip(TypeAdapter adapter, String json) throws IOException {
        assertEquals(json, adapter.toJson(adapter.fromJson(json)));
    }

    @Test
    public void numbersAndBooleansRoundTrip() throws IOException {
        assertEquals((byte) -5, byteAdapter.fromJson("-5"));
        // A quoted "300" is accepted for a short, so the numeric adapters also read numbers
        // written as strings.
        assertEquals((short) 300, shortAdapter.fromJson("\"300\""));
        // 9007199254740993 is 2^53 + 1, which a double cannot hold exactly, so equality shows the
        // long is read without passing through double.
        assertEquals(9007199254740993L, longAdapter.fromJson("9007199254740993"));
        assertEquals(1.5f, floatAdapter.fromJson("1.5"));
        assertEquals(false, booleanAdapter.fromJson("\"false\""));
        // booleanAsStringAdapter writes the boolean as a JSON string, not as a bare literal.
        assertEquals("\"true\"", booleanAsStringAdapter.toJson(true));
        assertEquals(new BigInteger("123456789012345678901234567890"),
                bigIntegerAdapter.fromJson("123456789012345678901234567890"));
        for (TypeAdapter adapter : Arrays.asList(byteAdapter, shortAdapter, integerAdapter, longAdapter,
                numberAdapter, bigIntegerAdapter, atomicIntegerAdapter)) {
            assertRoundTrip(adapter, "1");
        }
        // "12.50" comes back with its trailing zero, so numberAdapter keeps the number's literal
        // text instead of turning it into 12.5.
        assertRoundTrip(numberAdapter, "12.50");
        assertRoundTrip(doubleAdapter, "2.25");
        assertRoundTrip(booleanAdapter, "true");
        assertRoundTrip(atomicBooleanAdapter, "true");
    }

    @Test
    public void textTypesRoundTrip() throws IOException {
        // stringAdapter accepts unquoted literals such as true and 12 and returns their text.
        assertEquals("true", stringAdapter.fromJson("true"));
        assertEquals("12", stringAdapter.fromJson("12"));
        assertEquals('a', characterAdapter.fromJson("\"a\""));
        assertEquals("ab", stringBuilderAdapter.fromJson("\"ab\"").toString());
        assertEquals(String.class, classAdapter.fromJson("\"java.lang.String\""));
        // "en_US" is split at the underscore into language and country, which gives Locale.US.
        assertEquals(Locale.US, localeAdapter.fromJson("\"en_US\""));
        for (TypeAdapter adapter : Arrays.asList(stringAdapter, charSequenceAdapter, stringBufferAdapter,
                classAdapter)) {
            assertRoundTrip(adapter, "\"java.lang.String\"");
        }
        assertRoundTrip(urlAdapter, "\"http://localhost:8080/a?b=1\"");
        assertRoundTrip(uriAdapter, "\"urn:isbn:0451450523\"");
        assertRoundTrip(inetAddressAdapter, "\"127.0.0.1\"");
        assertRoundTrip(uuidAdapter, "\"123e4567-e89b-12d3-a456-426614174000\"");
        assertRoundTrip(currencyAdapter, "\"EUR\"");
        // A third underscore part, the variant POSIX, survives both reading and writing.
        assertRoundTrip(localeAdapter, "\"de_DE_POSIX\"");
    }

    @Test
    public void structuredTypesRoundTrip() throws IOException {
        // [true,false,1] sets bits 0 and 2, which equals BitSet.valueOf({5}) because 5 is binary
        // 101; booleans and 0/1 numbers are both accepted.
        assertEquals(BitSet.valueOf(new long[]{5}), bitSetAdapter.fromJson("[true,false,1]"));
        // Written bits come out as 1 and 0 numbers, not booleans.
        assertRoundTrip(bitSetAdapter, "[1,0,1]");
        assertRoundTrip(atomicIntegerArrayAdapter, "[1,-2,3]");
        // Month 1 is February because Calendar months start at 0, and 29 February exists because
        // 2024 is a leap year. The extra "zone" field does not change the result.
        assertEquals(new GregorianCalendar(2024, 1, 29, 13, 5, 9),
                calendarAdapter.fromJson("{\"year\":2024,\"month\":1,\"dayOfMonth\":29,\"hourOfDay\":13,"
                        + "\"minute\":5,\"second\":9,\"zone\":\"x\"}"));
        // The written form has exactly these six fields in this order, with no zone.
        assertRoundTrip(calendarAdapter,
                "{\"year\":2024,\"month\":1,\"dayOfMonth\":29,\"hourOfDay\":13,\"minute\":5,\"second\":9}");
        // The tree keeps 2.50's text, a null inside an array and an empty nested object.
        assertRoundTrip(jsonElementAdapter, "{\"a\":[1,2.50,true,null,\"s\"],\"b\":{}}");
    }

    @Test
    public void adaptersWithoutNullSafeKeepNull() throws IOException {
        // Each listed adapter writes Java null as JSON null and reads JSON null back as null.
        for (TypeAdapter adapter : Arrays.asList(booleanAdapter, booleanAsStringAdapter, byteAdapter,
                shortAdapter, integerAdapter, longAdapter, floatAdapter, doubleAdapter, numberAdapter,
                characterAdapter, stringAdapter, charSequenceAdapter, bigIntegerAdapter, stringBuilderAdapter,
                stringBufferAdapter, urlAdapter, uriAdapter, inetAddressAdapter, uuidAdapter, calendarAdapter,
                localeAdapter, jsonElementAdapter)) {
            assertEquals("null", adapter.toJson(null));
            assertRoundTrip(adapter, "null");
        }
    }

    @Test
    public void badInputIsJsonSyntaxException() {
        // Each pair is an adapter and an input it must reject. 128 and -40000 fall outside byte
        // (-128..127) and short (-32768..32767). 1.5 is not integral. 1e39 is above float's
        // maximum of about 3.4e38. "ab" is two characters. A BitSet accepts only 0, 1 or booleans.
        Object[][] cases = {
                {bigIntegerAdapter, "\"12x\""}, {byteAdapter, "128"}, {shortAdapter, "-40000"},
                {integerAdapter, "1.5"}, {integerAdapter, "true"}, {longAdapter, "\"x\""}, {floatAdapter, "1e39"},
                {doubleAdapter, "\"x\""}, {characterAdapter, "\"ab\""}, {numberAdapter, "true"},
                {numberAdapter, "\"1x\""}, {bitSetAdapter, "[2]"}, {bitSetAdapter, "[\"1\"]"},
                {classAdapter, "\"no.such.Type\""}, {urlAdapter, "\"nope\""}, {uriAdapter, "\"a b\""},
                {uuidAdapter, "\"not-a-uuid\""}, {currencyAdapter, "\"XYZ1\""}, {atomicIntegerAdapter, "\"x\""},
        };
        for (Object[] c : cases) {
            // The input string is used as the assertion message, so a failure names the case that
            // did not throw.
            assertThrows(c[1].toString(), JsonSyntaxException.class, () -> ((TypeAdapter) c[0]).fromJson((String) c[1]));
        }
    }

    @Test
    public void factoriesGiveTheirAdaptersToGson() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(stringFactory)
                .registerTypeAdapterFactory(integerFactory)
                .registerTypeAdapterFactory(inetAddressFactory)
                .registerTypeAdapterFactory(calendarFactory)
                .create();

        // assertSame shows that the factory returns the very adapter instance, for both primitive
        // int and boxed Integer.
        assertSame(stringAdapter, gson.getAdapter(String.class));
        assertSame(integerAdapter, gson.getAdapter(int.class));
        assertSame(integerAdapter, gson.getAdapter(Integer.class));
        // Asking for the subclass Inet4Address is still served by inetAddressFactory; the leading
        // slash is InetAddress.toString with an empty host name.
        assertEquals("/127.0.0.1", gson.fromJson("\"127.0.0.1\"", Inet4Address.class).toString());
        // calendarFactory also answers for GregorianCalendar, and fields missing from the JSON,
        // such as month, do not stop the calendar being built.
        assertEquals(2024, gson.fromJson("{\"year\":2024,\"dayOfMonth\":1}", GregorianCalendar.class).get(Calendar.YEAR));
        for (TypeAdapterFactory factory : Arrays.asList(stringFactory, integerFactory, inetAddressFactory,
                calendarFactory)) {
            for (Class type : Arrays.asList(CharSequence.class, long.class, Object.class, Date.class)) {
                // No factory answers for these types: create returns null, which tells Gson to try
                // other factories. This holds even though String is a CharSequence and int is
                // close to long.
                assertNull(factory.create(gson, TypeToken.get(type)));
            }
        }
    }

    @Test
    public void hierarchyFactoryRejectsValueOfOtherSubclass() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(inetAddressFactory).create();

        // A literal read as InetAddress comes back as the same class as the platform's loopback
        // address.
        assertEquals(InetAddress.getLoopbackAddress().getClass(),
                gson.fromJson("\"127.0.0.1\"", InetAddress.class).getClass());
        // "::1" is an IPv6 literal, so reading it as Inet4Address must fail rather than return
        // some other subclass.
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"::1\"", Inet4Address.class));
    }

    @Test
    public void objectAndEnumFactoriesWorkThroughGson() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(objectFactory)
                .registerTypeAdapterFactory(enumFactory)
                .registerTypeAdapterFactory(uuidFactory)
                .create();

        // Objects read as maps and every JSON number reads as Double, so 1 becomes 1.0.
        assertEquals(Collections.singletonMap("a", Arrays.asList(1.0, "s", true, null)),
                gson.fromJson("{\"a\":[1,\"s\",true,null]}", Object.class));
        assertEquals("{}", gson.toJson(new Object(), Object.class));
        UUID id = UUID.fromString("123e4567-e89b-12d3-a456-426614174000");
        // A UUID declared as Object is written through the UUID adapter, so objectFactory picks
        // the adapter by runtime type.
        assertEquals("\"" + id + "\"", gson.toJson(id, Object.class));
        assertEquals(Color.GREEN, gson.fromJson("\"GREEN\"", Color.class));
        assertEquals("\"GREEN\"", gson.toJson(Color.GREEN));
        // An unknown constant name reads as null instead of throwing.
        assertNull(gson.fromJson("\"BLUE\"", Color.class));
    }
}
