package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

import io.reactivex.disposables.Disposable;

/**
 * A Disposable with nothing to dispose, the starting value before a subscription exists.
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
