/*
 * Holds shared Gson type adapters as static constants, for JDK, atomic, text, network, date and
 * JSON-tree types. Most are paired with a TypeAdapterFactory built by one of the four helper
 * methods, which differ in how many classes they take and which factory class they construct.
 * Adapters wrapped with nullSafe turn JSON null into Java null and back before the inner adapter
 * sees it. The unwrapped ones must deal with null themselves, as BigIntegerAdapter does when
 * reading.
 */
package com.android.json;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Static fields initialize in textual order, so each adapter is declared above the factory that
 * uses it; moving a factory above its adapter would hand the factory null.
 */
public final class BuiltinTypeAdapters {
    /**
     * nullSafe returns a wrapper, so classFactory below receives the null-handling version, not
     * the bare ClassAdapter.
     */
    public static final TypeAdapter classAdapter = new ClassAdapter().nullSafe();
    public static final TypeAdapterFactory classFactory = newFactory(Class.class, classAdapter);

    public static final TypeAdapter bitSetAdapter = new BitSetAdapter().nullSafe();
    public static final TypeAdapterFactory bitSetFactory
            = newFactory(BitSet.class, bitSetAdapter);

    /**
     * Only booleanAdapter is bound by booleanFactory; booleanAsStringAdapter has no factory in
     * this class.
     */
    public static final TypeAdapter booleanAdapter = new BooleanAdapter();
    public static final TypeAdapter booleanAsStringAdapter =
            new BooleanAdapterAsString();
    /**
     * Gson looks up boolean.class and Boolean.class as different types, so the two-type helper
     * binds one adapter to both the primitive and its wrapper; byte, short, int and char follow
     * the same pattern.
     */
    public static final TypeAdapterFactory booleanFactory
            = newFactoryForTwoTypes(boolean.class, Boolean.class, booleanAdapter);

    public static final TypeAdapter byteAdapter = new ByteAdapter();
    public static final TypeAdapterFactory byteFactory
            = newFactoryForTwoTypes(byte.class, Byte.class, byteAdapter);

    public static final TypeAdapter shortAdapter = new ShortAdapter();
    public static final TypeAdapterFactory shortFactory
            = newFactoryForTwoTypes(short.class, Short.class, shortAdapter);

    public static final TypeAdapter integerAdapter = new IntegerAdapter();
    public static final TypeAdapterFactory integerFactory
            = newFactoryForTwoTypes(int.class, Integer.class, integerAdapter);

    /**
     * The atomic adapters are wrapped with nullSafe, unlike the plain integer adapter above, so a
     * null AtomicInteger field reads and writes as JSON null.
     */
    public static final TypeAdapter atomicIntegerAdapter =
            new AtomicIntegerAdapter().nullSafe();
    public static final TypeAdapterFactory atomicIntegerFactory
            = newFactory(AtomicInteger.class, atomicIntegerAdapter);

    public static final TypeAdapter atomicBooleanAdapter =
            new AtomicBooleanAdapter().nullSafe();
    public static final TypeAdapterFactory atomicBooleanFactory
            = newFactory(AtomicBoolean.class, atomicBooleanAdapter);

    public static final TypeAdapter atomicIntegerArrayAdapter =
            new AtomicIntegerArrayAdapter().nullSafe();
    public static final TypeAdapterFactory atomicIntegerArrayFactory
            = newFactory(AtomicIntegerArray.class, atomicIntegerArrayAdapter);

    /**
     * The long, float and double adapters get no factory in this class, unlike the byte, short and
     * int adapters.
     */
    public static final TypeAdapter longAdapter =
            new LongAdapter();
    public static final TypeAdapter floatAdapter =
            new FloatAdapter();
    public static final TypeAdapter doubleAdapter =
            new DoubleAdapter();

    /**
     * numberFactory is keyed on the declared type Number itself, separate from the factories for
     * concrete numeric classes.
     */
    public static final TypeAdapter numberAdapter = new NumberAdapter();
    public static final TypeAdapterFactory numberFactory
            = newFactory(Number.class, numberAdapter);

    public static final TypeAdapter characterAdapter =
            new CharacterAdapter();
    public static final TypeAdapterFactory characterFactory
            = newFactoryForTwoTypes(char.class, Character.class, characterAdapter);

    public static final TypeAdapter stringAdapter =
            new StringAdapter();
    /**
     * charSequenceAdapter and bigIntegerAdapter also have no factory here; stringFactory below
     * serves only stringAdapter.
     */
    public static final TypeAdapter charSequenceAdapter =
            new CharSequenceAdapter();
    public static final TypeAdapter bigIntegerAdapter =
            new BigIntegerAdapter();
    public static final TypeAdapterFactory stringFactory
            = newFactory(String.class, stringAdapter);

    public static final TypeAdapter stringBuilderAdapter =
            new StringBuilderAdapter();
    public static final TypeAdapterFactory stringBuilderFactory
            = newFactory(StringBuilder.class, stringBuilderAdapter);

    public static final TypeAdapter stringBufferAdapter =
            new StringBufferAdapter();
    public static final TypeAdapterFactory stringBufferFactory
            = newFactory(StringBuffer.class, stringBufferAdapter);

    public static final TypeAdapter urlAdapter = new UrlAdapter();
    public static final TypeAdapterFactory urlFactory
            = newFactory(URL.class, urlAdapter);

    public static final TypeAdapter uriAdapter = new UriAdapter();
    public static final TypeAdapterFactory uriFactory
            = newFactory(URI.class, uriAdapter);

    /**
     * InetAddress, JsonElement and Calendar are abstract, so their runtime values are subclass
     * instances such as Inet4Address, JsonObject or GregorianCalendar; these three use the
     * hierarchy helpers rather than newFactory.
     */
    public static final TypeAdapter inetAddressAdapter = new InetAddressAdapter();
    public static final TypeAdapterFactory inetAddressFactory
            = newHierarchyFactory(InetAddress.class, inetAddressAdapter);

    public static final TypeAdapter uuidAdapter = new UuidAdapter();
    public static final TypeAdapterFactory uuidFactory
            = newFactory(UUID.class, uuidAdapter);

    /**
     * CurrencyAdapter is wrapped with nullSafe, so its factory hands Gson the null-handling
     * wrapper.
     */
    public static final TypeAdapter currencyAdapter
            = new CurrencyAdapter().nullSafe();
    public static final TypeAdapterFactory currencyFactory
            = newFactory(Currency.class, currencyAdapter);

    /**
     * objectFactory and enumFactory have no matching adapter constant; each is a factory class
     * constructed directly.
     */
    public static final TypeAdapterFactory objectFactory = new ObjectTypeFactory();

    public static final TypeAdapter calendarAdapter = new CalendarAdapter();
    public static final TypeAdapterFactory calendarFactory
            = newHierarchyFactoryForTwoTypes(Calendar.class, GregorianCalendar.class, calendarAdapter);

    public static final TypeAdapter localeAdapter = new LocaleAdapter();
    public static final TypeAdapterFactory localeFactory
            = newFactory(Locale.class, localeAdapter);

    public static final TypeAdapter jsonElementAdapter
            = new JsonElementAdapter();
    public static final TypeAdapterFactory jsonElementFactory
            = newHierarchyFactory(JsonElement.class, jsonElementAdapter);

    public static final TypeAdapterFactory enumFactory = new EnumTypeFactory();

    public static TypeAdapterFactory newFactory(
            Class type, TypeAdapter typeAdapter) {
        return new SingleTypeFactory(type, typeAdapter);
    }

    public static TypeAdapterFactory newFactoryForTwoTypes(
            Class unboxed, Class boxed, TypeAdapter typeAdapter) {
        return new TwoTypeFactory(unboxed, boxed, typeAdapter);
    }

    public static TypeAdapterFactory newHierarchyFactory(
            Class type, TypeAdapter typeAdapter) {
        return new HierarchyFactory(type, typeAdapter);
    }

    public static TypeAdapterFactory newHierarchyFactoryForTwoTypes(
            Class type, Class subtype, TypeAdapter typeAdapter) {
        return new TwoTypeHierarchyFactory(type, subtype, typeAdapter);
    }
}
