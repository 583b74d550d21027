/*
 * Base presenter that holds the view it drives and, when that view is a BaseActivity, the same
 * object as its context. It keeps a CompositeSubscription: onDestroy unsubscribes everything in it
 * and drops the view reference, and unSubscribe removes and unsubscribes a single subscription.
 */
package com.ixdera.xzj.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * presenter 基类：持有页面(View)和所在的 Activity
 */
public class BasePresenter<M extends IModel, V extends BaseView> implements presenter {
    protected final String TAG = getClass().getSimpleName();
    protected V mRootView;
    protected BaseActivity context;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Leaves both the view and the context null.
     */
    public BasePresenter() {
    }

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
        if (rootView instanceof BaseActivity) {
            this.context = (BaseActivity) rootView;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
        // After onDestroy mRootView is null, so later callbacks must check it before use.
        mRootView = null;
    }

    @Override
    public void unSubscribe(Subscription subscription) {
        subscriptions.remove(subscription);
    }
}
