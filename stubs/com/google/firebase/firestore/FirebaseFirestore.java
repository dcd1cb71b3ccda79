package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's FirebaseFirestore: a small in-memory document store, one per process.
 * A collection holds documents by id in the order they were first stored.
 */
public final class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final FirebaseApp app;
    /**
     * Documents live only in this map, so they are lost with the process and never reach a
     * backend, unlike Firestore.
     */
    private final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
    }

    /** The instance of the default FirebaseApp, which must be initialized. */
    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseFirestore(app);
        }
        return instance;
    }

    public FirebaseApp getApp() {
        return app;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be empty.");
        }
        return new CollectionReference(this, collectionPath);
    }

    /** The documents of a collection, live (id to fields). */
    synchronized Map<String, Map<String, Object>> documents(String collectionPath) {
        return collections.computeIfAbsent(collectionPath, path -> new LinkedHashMap<>());
    }
}
