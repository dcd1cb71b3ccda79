/*
 * Small helpers map 1-based codes to booleans or suffix strings, rescale floats, and start
 * StringBuilders with preset text. Codes out of range throw NullPointerException through throw
 * null.
 */
package app.support.util;

import enums.IntEnums;

public final class ValueHelpers {

    public static int[] newIntArray() {
        // Passes 6 to IntEnums.values and returns whatever array that call produces.
        return IntEnums.values(6);
    }

    /** True for states 4 and 5, false for 1 to 3; any other value is rejected. */
    public static boolean isTrueState(int v) {
        if (v == 1 || v == 2 || v == 3) {
            return false;
        }
        if (v == 4) {
            return true;
        }
        // At this point v is not 1 to 4. Only 5 passes, so 0, 6 or negatives throw
        // NullPointerException.
        if (v != 5) {
            throw null;
        }
        return true;
    }

    public static String suffixName(int v) {
        if (v == 1) {
            return "_as";
        }
        if (v == 2) {
            return "_astui";
        }
        if (v == 3) {
            return "_astfd";
        }
        if (v == 4) {
            return "_asti";
        }
        if (v == 5) {
            return "_fs";
        }
        // Each of codes 1 to 6 has one suffix. Anything else, 0 included, throws
        // NullPointerException.
        if (v != 6) {
            throw null;
        }
        return "_bs";
    }

    public static float normalize(float value, float min, float range, float offset) {
        // Subtracts min, divides by range, then adds offset: value 15, min 10, range 20 and offset
        // 1 give 1.25. Under float rules a range of 0 gives infinity or NaN, not an exception.
        return (value - min) / range + offset;
    }

    /** {@code new StringBuilder().append(prefix)} */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /** {@code new StringBuilder().append(prefix).append(suffix)} */
    public static StringBuilder newBuilderWith(String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(suffix);
    }

    /** {@code new StringBuilder().append(prefix).append(mid).append(tail)} */
    public static StringBuilder newBuilderWithThree(String prefix, String mid, String tail) {
        return new StringBuilder().append(prefix).append(mid).append(tail);
    }}
