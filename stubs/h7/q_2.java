package h7;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class q_2 {
    public static class B {
        public static j7.m1_2 c;

        public static Object d;

        public static class j {
        }
    }
}
