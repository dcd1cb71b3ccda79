/*
 * Folds one string field into a running hash.
 */
package hashing;

/**
 * One step of a data class's hashCode: adds a field's hash to the running result and multiplies
 * by the factor.
 */
public final class HashCombiner {

    public static int combine(String value, int result, int factor) {
        // A null value throws, and the int product wraps on overflow.
        return (value.hashCode() + result) * factor;
    }
}
