package com.google.firebase.firestore;

/**
 * Stand-in for a Firestore internal. No job reaches it: signatures
 * only, default bodies.
 */
public class FirebaseFirestoreException {
    public static Object Code;
}
