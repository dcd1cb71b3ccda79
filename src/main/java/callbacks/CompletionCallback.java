/*
 * A stateless listener: the private constructor leaves INSTANCE as the only object, so the same
 * one can be passed to every completion registration.
 */
package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Hears the end of the Firestore read that MyApplication starts at launch. Nothing in the app uses
 * the documents, so the result is left as it is.
 */
public final class CompletionCallback implements OnCompleteListener<QuerySnapshot> {

    public static final CompletionCallback INSTANCE = new CompletionCallback();

    private CompletionCallback() {
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
    }
}
