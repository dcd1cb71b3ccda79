package com.google.firebase.firestore;

/**
 * Stand-in for a Firestore internal. No job reaches it: signatures
 * only, default bodies.
 */
public class e_2 {
    public Object a;

    public Object b_4;

    public e_2(Object p0, Object p1) {
    }
}
