/*
 * Gives a Transformer, used with compose(), that subscribes on the io scheduler and delivers
 * results on the Android main thread.
 */
package com.ixdera.xzj.net;

import android.content.Context;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求在 io 线程执行，结果回到主线程
 */
public class RxHelper<T> {

    public <R> Observable.Transformer<R, R> io_main(Context context) {
        return new Observable.Transformer<R, R>() {
            @Override
            public Observable<R> call(Observable<R> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
