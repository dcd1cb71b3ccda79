/*
 * Converts the int play mode that the players store into an enum ordinal.
 */
package enums;

/**
 * The players keep their play mode as a plain int: 1 repeat all, 2 repeat one, 3 shuffle (0 is
 * unset). This turns the stored value into the mode's ordinal.
 */
public final class EnumUnboxing {

    private EnumUnboxing() {
    }

    /** Ordinal of a stored mode: 1 gives 0, 2 gives 1, 3 gives 2. */
    public static int ordinal(int value) {
        // Shuffle, stored as 3, gives 2; an unset 0 gives -1.
        return value - 1;
    }
}
