/*
 * Presenter lifecycle contract: start, destroy, and cancel a given RxJava subscription.
 */
package com.ixdera.xzj.base;

import rx.Subscription;

/**
 * presenter
 *
 */

public interface presenter {

    //整个生命周期基本实现,可以把回收操作写在这里
     void onStart();

    void onDestroy();

    void unSubscribe(Subscription subscription);

}
