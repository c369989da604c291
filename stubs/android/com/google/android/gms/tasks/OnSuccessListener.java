// A stand-in for Play services' OnSuccessListener (not served here), the listener of the Task
// stand-in.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
