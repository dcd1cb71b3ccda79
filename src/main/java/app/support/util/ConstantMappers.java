/*
 * Static lookups turn small 1-based integer codes into names or Paint caps, and one method joins
 * strings into a builder of a given capacity. Codes out of range either map to the text "null" or
 * throw NullPointerException.
 */
package app.support.util;

import android.graphics.Paint;

import enums.IntEnums;

public final class ConstantMappers {

    public static String documentStatusName(int v) {
        // Unlisted codes, 0 included, return the literal text "null", not a null reference or an
        // exception.
        return v == 1 ? "INVALID" : v == 2 ? "FOUND_DOCUMENT" : v == 3 ? "NO_DOCUMENT" : v == 4 ? "UNKNOWN_DOCUMENT" : "null";
    }

    /** Maps a 1-based cap ordinal to a {@link Paint.Cap}; 0 is not allowed. */
    public static Paint.Cap toPaintCap(int value) {
        if (value != 0) {
            // Shifting by one makes 1 select BUTT and 2 select ROUND. Every other nonzero value,
            // negatives included, falls to SQUARE.
            switch (value - 1) {
                case 0:
                    return Paint.Cap.BUTT;
                case 1:
                    return Paint.Cap.ROUND;
                default:
                    return Paint.Cap.SQUARE;
            }
        } else {
            // throw null raises NullPointerException, so 0 fails instead of mapping to a cap.
            throw null;
        }
    }

    public static int[] createDefaultCodes() { return IntEnums.values(3); }

    public static String tlsVersionName(int v) {
        if (v == 1) {
            return "TLSv1.2";
        }
        if (v == 2) {
            return "TLSv1.1";
        }
        if (v == 3) {
            return "TLSv1";
        }
        // Only 1 to 4 are accepted: 4 gives SSLv3, while 5 or 0 throws NullPointerException.
        if (v != 4) {
            throw null;
        }
        return "SSLv3";
    }

    /** Builds {@code first + firstNumber + second + secondNumber} with the given initial capacity. */
    public static String joinWithCapacity(int capacity, String first, int firstNumber, String second, int secondNumber) {
        return new StringBuilder(capacity).append(first).append(firstNumber).append(second).append(secondNumber).toString();
    }}
