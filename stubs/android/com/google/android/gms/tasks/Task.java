// A stand-in for Play services' Task (not served here), as the Firebase stand-ins return it: the
// stand-in services do no work, so a task never completes and its listeners are never called.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<TResult> {
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return this;
    }
}
