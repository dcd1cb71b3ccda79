package enums;

/**
 * Stand-in for an internal helper of an outside library that app/support/util was swept in with;
 * no job reaches it. Signature only.
 */
public final class IntEnums {

    public static int[] values(int count) {
        return null;
    }
}
