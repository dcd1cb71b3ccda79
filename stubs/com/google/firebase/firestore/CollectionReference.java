package com.google.firebase.firestore;

/** Stand-in for Firebase's CollectionReference. */
public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public String getPath() {
        return path;
    }

    /**
     * No check on the document path, unlike Firestore.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }
}
