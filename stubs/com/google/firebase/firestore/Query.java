package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase's Query: here, all the documents of one collection. */
public class Query {

    final FirebaseFirestore firestore;
    final String path;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Reads the documents stored in the collection now; the task completes on the main looper. */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents(path).entrySet()) {
                documents.add(new QueryDocumentSnapshot(entry.getKey(), new LinkedHashMap<>(entry.getValue())));
            }
        }
        // Returns an already completed task of copies, where Firestore's get waits for the server
        // or cache.
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        source.setResult(new QuerySnapshot(documents));
        return source.getTask();
    }
}
