package com.google.firebase.firestore;

import java.util.Map;

/** Stand-in for Firebase's QueryDocumentSnapshot: a document that a query read. */
public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
