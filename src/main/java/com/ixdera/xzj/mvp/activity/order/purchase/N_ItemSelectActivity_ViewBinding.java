/*
 * Connects N_ItemSelectActivity to its layout. The constructor runs the base binding, then looks
 * up each view by id in source and assigns most of them to target fields. The clickable ones also
 * get a debounced click listener that forwards the tapped view to the target's single
 * onViewClicked handler. Each clickable view is also remembered in a private field, so unbind can
 * null the target's view fields and then detach every listener through those private fields.
 * unbind relies on the constructor having completed, because it dereferences every remembered
 * view.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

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
 * Looks up N_ItemSelectActivity's views in the given source view and routes clicks on five of them
 * to onViewClicked. unbind undoes both.
 */
public class N_ItemSelectActivity_ViewBinding<T extends N_ItemSelectActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each view with a click listener is also held here, so unbind can reach it after the target
   * fields are cleared.
   */
  private View viewTvType;

  private View viewLlFinish;

  private View viewFlIoNumber;

  private View viewIvSearch;

  /**
   * The ll_io_price view has no field on the target, so this is the only reference the binding
   * keeps to it.
   */
  private View viewLlIoPrice;

  @UiThread
  public N_ItemSelectActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // The view is looked up once and then type-checked by castView; the description names both the
    // field and the handler, so a missing id reports everything that needed it.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    // The debouncing listener drops a second tap that arrives before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Receives the view that was actually tapped, which lets one handler serve all five
        // clickable views.
        target.onViewClicked(p0);
      }
    });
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
    target.tvAmtTxt = Utils.findRequiredViewAsType(source, R.id.tv_amt_txt, "field 'tvAmtTxt'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", FormatTextView.class);
    target.searchStr = Utils.findRequiredViewAsType(source, R.id.search_str, "field 'searchStr'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llSearchStr = Utils.findRequiredViewAsType(source, R.id.ll_search_str, "field 'llSearchStr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click: no target field receives this view, so unbind clears nothing on
    // the target for it and only removes its listener.
    view = Utils.findRequiredView(source, R.id.ll_io_price, "method 'onViewClicked'");
    viewLlIoPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Taken before super.unbind() so the fields below can still be cleared through the local.
    super.unbind();

    target.lv = null;
    target.tvType = null;
    target.llFinish = null;
    target.llBottom = null;
    target.flIoNumber = null;
    target.tvNumber = null;
    target.tvAmtTxt = null;
    target.tvTotalPrice = null;
    target.searchStr = null;
    target.etSearch = null;
    target.toolbarTitle = null;
    target.llSearchStr = null;
    target.ivSearch = null;

    // Clearing the listeners drops the views' references back to the target.
    viewTvType.setOnClickListener(null);
    // Each remembered view is nulled only after its listener is cleared, so a second unbind would
    // dereference null here; call it once per binding.
    viewTvType = null;
    viewLlFinish.setOnClickListener(null);
    viewLlFinish = null;
    viewFlIoNumber.setOnClickListener(null);
    viewFlIoNumber = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewLlIoPrice.setOnClickListener(null);
    viewLlIoPrice = null;
  }
}
