/*
 * Connects PitemEditActivity's fields to the views in the given source view and gives six of them
 * a debouncing click listener that forwards the tapped view to onViewClicked. The constructor runs
 * on the UI thread, fills the target fields in lookup order and keeps a private reference to each
 * clickable view. unbind then nulls the target fields and, through those private references,
 * detaches the listeners, so it is meant to be called once per binding.
 */
package com.ixdera.xzj.mvp.activity.item;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Looks up PitemEditActivity's views in the given source view and routes clicks on six of them to
 * onViewClicked. unbind undoes both.
 */
public class PitemEditActivity_ViewBinding<T extends PitemEditActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener from each clickable view.
   */
  private View viewTvItemType;

  private View viewLlConfirm;

  private View viewLlUnit;

  private View viewLlSpec;

  private View viewLlPrice;

  private View viewLlDisable;

  @UiThread
  public PitemEditActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // One local is reused for each clickable view: it holds the plain lookup long enough to cast
    // it, store it and attach its listener.
    View view;
    // Each lookup is required, so a missing id or a view of another type fails here, naming the
    // field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etItemName = Utils.findRequiredViewAsType(source, R.id.et_item_name, "field 'etItemName'", EditText.class);
    // Clickable views are fetched as a plain View first, because the same object is needed for the
    // typed target field, the private reference and the listener; castView then checks the type,
    // with a message that names the field.
    view = Utils.findRequiredView(source, R.id.tv_item_type, "field 'tvItemType' and method 'onViewClicked'");
    target.tvItemType = Utils.castView(view, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    viewTvItemType = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked can tell the six sources
        // apart, for example by their id.
        target.onViewClicked(p0);
      }
    });
    // These five views only get fields and no listener.
    target.tvPurPrice = Utils.findRequiredViewAsType(source, R.id.tv_pur_price, "field 'tvPurPrice'", TextView.class);
    target.tvSalPrice = Utils.findRequiredViewAsType(source, R.id.tv_sal_price, "field 'tvSalPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.lvItem = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lvItem'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    viewLlConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unit, "field 'llUnit' and method 'onViewClicked'");
    target.llUnit = Utils.castView(view, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
    viewLlUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spec, "field 'llSpec' and method 'onViewClicked'");
    target.llSpec = Utils.castView(view, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    viewLlSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The disable row is clickable as well, so tapping it also reaches onViewClicked with this
    // view.
    view = Utils.findRequiredView(source, R.id.ll_disable, "field 'llDisable' and method 'onViewClicked'");
    target.llDisable = Utils.castView(view, R.id.ll_disable, "field 'llDisable'", LinearLayout.class);
    viewLlDisable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEnable = Utils.findRequiredViewAsType(source, R.id.iv_enable, "field 'ivEnable'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the null assignments below still reach the
    // activity whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    // All fourteen target fields are cleared, matching the constructor's lookups one for one.
    target.toolbarTitle = null;
    target.etItemName = null;
    target.tvItemType = null;
    target.tvPurPrice = null;
    target.tvSalPrice = null;
    target.tvUnit = null;
    target.tvSpec = null;
    target.lvItem = null;
    target.llConfirm = null;
    target.llUnit = null;
    target.llSpec = null;
    target.llPrice = null;
    target.llDisable = null;
    target.ivEnable = null;

    // The listeners are removed through the kept views, since the target fields are already null.
    viewTvItemType.setOnClickListener(null);
    // Nulling the kept reference releases the view; a second unbind call would then fail with a
    // NullPointerException on the first setOnClickListener.
    viewTvItemType = null;
    viewLlConfirm.setOnClickListener(null);
    viewLlConfirm = null;
    viewLlUnit.setOnClickListener(null);
    viewLlUnit = null;
    viewLlSpec.setOnClickListener(null);
    viewLlSpec = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewLlDisable.setOnClickListener(null);
    viewLlDisable = null;
  }
}
