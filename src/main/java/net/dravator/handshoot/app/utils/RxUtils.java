/*
 * Supplies RxJava transformers that run upstream work on the IO scheduler, deliver results on the
 * Android main thread, and end the stream when the bound view reaches destroy. The view must
 * implement LifecycleProvider; otherwise applying the transformer throws IllegalArgumentException.
 */
package net.dravator.handshoot.app.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import net.dravator.handshoot.app.base.mvp.IView;

/**
 * Function: Rx统一工具封装
 * 对schedulers进行了统一的封装
 */
public class RxUtils {

    public static <T> ObservableTransformer<T, T> applySchedulers(IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                // With two subscribeOn calls, the one nearest the source decides where the source
                // runs (io); the later mainThread one only sets the thread of the doOnSubscribe
                // hook.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())

                        .doAfterTerminate(new Action() {
                            @Override
                            public void run() {
                            }
                        }).compose(bindToLifecycle(view));
            }
        };
    }

    /**
     * Activities and fragments end at their DESTROY event; any other LifecycleProvider falls back
     * to its own bindToLifecycle choice.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {

        // Checked first because the casts below assume LifecycleProvider; a plain IView throws
        // here.
        if (!(view instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        if (view instanceof Activity) {
            return ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof Fragment) {
            return ((LifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            return ((LifecycleProvider) view).bindToLifecycle();
        }

    }


}
