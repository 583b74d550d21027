/*
 * Binds ItemSelectActivity's screen to its layout. After the base binding, the constructor
 * resolves each view id in source, stores the result on the target, and gives five of those views
 * a debounced listener that passes the tapped view to onViewClicked. Those five are also kept in
 * private fields. When unbind runs, it first nulls all of the target's view fields and then uses
 * the private references to remove each listener. A completed constructor is required before
 * unbind, since unbind touches every kept view without a null check.
 */
package com.ixdera.xzj.mvp.activity.order.sale;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.format.FormatTextView;

/**
 * Binds ItemSelectActivity's views to the given source view and routes clicks on five of them to
 * onViewClicked; unbind reverses all of it.
 */
public class ItemSelectActivity_ViewBinding<T extends ItemSelectActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept so unbind can take their listeners off again.
   */
  private View viewIvSearch;

  private View viewFlIoNumber;

  private View viewLlIoPrice;

  private View viewLlFinish;

  private View viewTvType;

  @UiThread
  public ItemSelectActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Finding the view once and then casting it lets a single lookup serve both the field and the
    // listener; the description string names both, so an error points at each.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    // The debouncing listener drops a second tap that arrives before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, so the one handler can serve all five clickable views.
        target.onViewClicked(p0);
      }
    });
    target.llSearchStr = Utils.findRequiredViewAsType(source, R.id.ll_search_str, "field 'llSearchStr'", LinearLayout.class);
    target.searchStr = Utils.findRequiredViewAsType(source, R.id.search_str, "field 'searchStr'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_io_number, "field 'flIoNumber' and method 'onViewClicked'");
    target.flIoNumber = Utils.castView(view, R.id.fl_io_number, "field 'flIoNumber'", FrameLayout.class);
    viewFlIoNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", FormatTextView.class);
    // Here ll_io_price is both a target field and a click source, so it is cleared in both halves
    // of unbind.
    view = Utils.findRequiredView(source, R.id.ll_io_price, "field 'llIoPrice' and method 'onViewClicked'");
    target.llIoPrice = Utils.castView(view, R.id.ll_io_price, "field 'llIoPrice'", LinearLayout.class);
    viewLlIoPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", FormatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    viewLlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after super.unbind().
    T target = this.target;
    super.unbind();

    // View fields are nulled before listeners are detached, because the listeners are reached
    // through the private fields, not through the target.
    target.toolbarTitle = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.llSearchStr = null;
    target.searchStr = null;
    target.lv = null;
    target.flIoNumber = null;
    target.tvNumber = null;
    target.llIoPrice = null;
    target.tvTotalPrice = null;
    target.llFinish = null;
    target.llBottom = null;
    target.tvType = null;

    // Listeners are removed so the views no longer reference the target.
    viewIvSearch.setOnClickListener(null);
    // Each kept view is nulled right after its listener is removed, so calling unbind a second
    // time would fail on a null view; it pairs with exactly one constructor call.
    viewIvSearch = null;
    viewFlIoNumber.setOnClickListener(null);
    viewFlIoNumber = null;
    viewLlIoPrice.setOnClickListener(null);
    viewLlIoPrice = null;
    viewLlFinish.setOnClickListener(null);
    viewLlFinish = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
  }
}
