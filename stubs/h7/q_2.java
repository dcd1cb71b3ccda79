package h7;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class q_2 {
    public static class B {
        public static j7.m1_2 c;
        public static h6.a_2 d;
        public static Clock j = new Clock();

        /** The clock of the SDK. */
        public static class Clock {
            public long a() {
                return 0;
            }
        }
    }
}
