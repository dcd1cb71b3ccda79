package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Firebase's DocumentReference: one document of a collection. */
public class DocumentReference {

    private final CollectionReference collection;
    private final String id;

    DocumentReference(CollectionReference collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Stores the fields, replacing the document's; the task completes on the main looper. */
    public Task<Void> set(Map<String, Object> data) {
        synchronized (collection.firestore) {
            collection.firestore.documents(collection.path).put(id, new LinkedHashMap<>(data));
        }
        // Complete on return, unlike Firestore, whose set task completes once the backend accepts
        // the write.
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
