package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's FirebaseFirestoreException (public API; Firestore is not served here).
 * No job reaches it: the message and code are kept, nothing more.
 */
public class FirebaseFirestoreException extends Exception {

    /** The error codes a Firestore operation can fail with. */
    public enum Code {
        /**
         * Only three codes here; Firestore's enum has many more.
         */
        OK, CANCELLED, UNKNOWN
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
