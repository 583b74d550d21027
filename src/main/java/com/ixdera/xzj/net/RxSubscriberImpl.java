/*
 * Adapts RxSubscriber to a DownStatus callback. It registers itself in a list of live subscribers
 * supplied by the caller and removes itself when a result or error arrives. Passing null as the
 * re-login callback means an expired session ends as an error instead of a retried request.
 */
package com.ixdera.xzj.net;

import com.ixdera.xzj.base.BaseActivity;

import java.util.List;

import rx.Subscriber;

public class RxSubscriberImpl<T> extends RxSubscriber<T> {
    private DownStatus<T> downStatus;

    private List<Subscriber> list;

    public RxSubscriberImpl(BaseActivity context, List<Subscriber> list, DownStatus<T> downStatus) {
        super(context, null);
        this.list = list;
        this.downStatus = downStatus;
        list.add(this);
    }


    @Override
    public void _onNext(T t) {
        list.remove(this);
        downStatus.onNext(t);
    }

    @Override
    public void _onError(String msg) {
        list.remove(this);
        downStatus.onError(msg);
        this.unsubscribe();
    }

    public interface DownStatus<T> {
        void onNext(T t);

        void onError(String msg);
    }
}
