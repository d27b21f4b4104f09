/*
 * RxJava observer base with empty onSubscribe and onComplete, so subclasses handle only items and
 * errors.
 */
package net.dravator.handshoot.app.config;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ErrorHandleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }
}
