/*
 * Presenter for the item specs view that only keeps the activity and hands the view to
 * BasePresenter; it sends no requests of its own.
 */
package com.ixdera.xzj.mvp.presenter.item;

import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.item.ItemSpecsContract;

public class ItemSpecsPresenter extends BasePresenter<ItemSpecsContract.Model, ItemSpecsContract.View> {
    private BaseActivity context;

    public ItemSpecsPresenter(BaseActivity context, ItemSpecsContract.View rootView) {
        super(rootView);
        this.context = context;
    }
}
