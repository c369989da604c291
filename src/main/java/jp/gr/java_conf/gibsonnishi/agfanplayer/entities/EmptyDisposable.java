package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

import io.reactivex.disposables.Disposable;

/**
 * Placeholder Disposable for a request not made yet: already disposed, so disposing it does
 * nothing.
 */
public class EmptyDisposable implements Disposable {
    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
