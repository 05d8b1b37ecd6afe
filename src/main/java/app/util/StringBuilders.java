/*
 * Thin static wrappers for string building and for index arithmetic on a list's size. nextIndex
 * and nextId both delegate to sizePlus, so they always return the same number.
 */
package app.util;

/**
 * Small string and position helpers that the code calls in place of inline expressions.
 */
public final class StringBuilders {

    private StringBuilders() {}

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }

    /**
     * Appends to the caller's builder, which keeps the change, then returns all the text built so
     * far.
     */
    public static String appendToString(Object value, StringBuilder builder) {
        builder.append(value);
        return builder.toString();
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    /** The size of the list plus the given offset and step. */
    public static int sizePlus(java.util.List<?> list, int offset, int step) {
        // For a list of 5 with offset 1 and step 1 this gives 5 + 1 + 1 = 7.
        return list.size() + offset + step;
    }

    public static int nextIndex(java.util.List<?> list, int offset, int step) {
        return sizePlus(list, offset, step);
    }

    public static int nextId(java.util.List<?> list, int offset, int step) {
        return sizePlus(list, offset, step);
    }
}
