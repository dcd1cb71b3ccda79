package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class xa1<T> extends el1 {
    public xa1(Object source, String key, el1 executor) {
    }
}
