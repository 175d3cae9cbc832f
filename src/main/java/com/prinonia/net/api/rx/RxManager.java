package com.prinonia.net.api.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions of one presenter so that they can be disposed of together.
 */
public class RxManager {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void add(Disposable disposable) {
        if (mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /** Disposes of every subscription added so far; later ones go into a fresh set. */
    public void clear() {
        mCompositeDisposable.dispose();
    }
}
