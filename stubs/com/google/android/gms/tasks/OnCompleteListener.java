package com.google.android.gms.tasks;

/** Stand-in for Play services' OnCompleteListener: hears a task's end. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
