package com.alvador.fibank.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Date;
import java.util.List;

/**
 * Null-safe Parcel reads and writes for the data classes. Each read matches the write of the same
 * type, so fields must be read in the order they were written.
 */
public class ParcelableUtils {

    private static final ClassLoader LOADER = ParcelableUtils.class.getClassLoader();

    public static void write(Parcel dest, String value) {
        dest.writeString(value);
    }

    public static String readString(Parcel source) {
        return source.readString();
    }

    /**
     * Also takes a long or an int, boxed; readDouble reads any of them back as a Double.
     */
    public static void write(Parcel dest, Double value) {
        dest.writeValue(value);
    }

    public static void write(Parcel dest, long value) {
        dest.writeValue(value);
    }

    public static Double readDouble(Parcel source) {
        Number value = (Number) source.readValue(LOADER);
        return value == null ? null : value.doubleValue();
    }

    public static void write(Parcel dest, Boolean value) {
        dest.writeValue(value);
    }

    public static Boolean readBoolean(Parcel source) {
        return (Boolean) source.readValue(LOADER);
    }

    public static void write(Parcel dest, Date value) {
        dest.writeInt(value == null ? 0 : 1);
        if (value != null) {
            dest.writeLong(value.getTime());
        }
    }

    public static Date readDate(Parcel source) {
        return source.readInt() == 0 ? null : new Date(source.readLong());
    }

    /**
     * Written by name, so a reordered enum still reads back.
     */
    public static void write(Parcel dest, Enum<?> value) {
        dest.writeString(value == null ? null : value.name());
    }

    public static <T extends Enum<T>> T readEnum(Parcel source, Class<T> type) {
        String name = source.readString();
        return name == null ? null : Enum.valueOf(type, name);
    }

    public static void writeSerializable(Parcel dest, Serializable value) {
        dest.writeSerializable(value);
    }

    public static Serializable readSerializable(Parcel source) {
        return source.readSerializable();
    }

    /**
     * The same as Parcel.writeParcelable, so readParcelable also reads what that writes.
     */
    public static void write(Parcel dest, Parcelable value, int flags) {
        dest.writeParcelable(value, flags);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T readParcelable(Parcel source) {
        return (T) source.readParcelable(LOADER);
    }

    /**
     * The same as Parcel.writeList, so readParcelableList also reads what that writes.
     */
    public static void write(Parcel dest, List<? extends Parcelable> value, int flags) {
        dest.writeList(value);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> List<T> readParcelableList(Parcel source, ClassLoader classLoader) {
        return source.readArrayList(classLoader);
    }

    /**
     * The element type goes first, so the array reads back with its own type.
     */
    public static void write(Parcel dest, Parcelable[] value, int flags) {
        dest.writeString(value == null ? null : value.getClass().getComponentType().getName());
        if (value != null) {
            dest.writeParcelableArray(value, flags);
        }
    }

    public static Parcelable[] readParcelableArray(Parcel source, ClassLoader classLoader) {
        String type = source.readString();
        if (type == null) {
            return null;
        }
        Parcelable[] items = source.readParcelableArray(classLoader);
        try {
            Parcelable[] typed = (Parcelable[]) Array.newInstance(Class.forName(type, false, classLoader), items.length);
            System.arraycopy(items, 0, typed, 0, items.length);
            return typed;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
