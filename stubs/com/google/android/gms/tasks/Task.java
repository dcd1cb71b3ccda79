package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task: a result that comes later. Made and completed through a
 * {@link TaskCompletionSource}; listeners run on the main looper.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result; throws when the task failed or is not complete. */
    public abstract TResult getResult();

    public abstract Exception getException();

    /**
     * Play services also has executor and activity overloads.
     */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
