package com.ixdera.xzj.mvp.activity.item;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Looks up NewItemActivity's views in the given source view and routes clicks on six of them to
 * onViewClicked. unbind undoes both.
 */
public class NewItemActivity_ViewBinding<T extends NewItemActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept so unbind can take their listeners off again.
   */
  private View viewLlConfirm;

  private View viewTvItemType;

  private View viewLlUnit;

  private View viewLlSpec;

  private View viewLlPrice;

  private View view2131755303;

  @UiThread
  public NewItemActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup is required, so a missing id or a view of another type fails here, naming the
    // field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    viewLlConfirm = view;
    // The debouncing listener drops a second tap that arrives before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etItemName = Utils.findRequiredViewAsType(source, R.id.et_item_name, "field 'etItemName'", EditText.class);
    target.llDisable = Utils.findRequiredViewAsType(source, R.id.ll_disable, "field 'llDisable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_item_type, "field 'tvItemType' and method 'onViewClicked'");
    target.tvItemType = Utils.castView(view, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    viewTvItemType = view;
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
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_spec, "field 'llSpec' and method 'onViewClicked'");
    target.llSpec = Utils.castView(view, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    viewLlSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.lvItem = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lvItem'", ListView.class);
    // The annotation gives this id as a plain number rather than an R.id reference, so the number
    // is used as it stands.
    view = Utils.findRequiredView(source, 2131755303, "method 'onViewClicked'");
    view2131755303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind() clears this.target.
    T target = this.target;
    super.unbind();

    target.toolbarTitle = null;
    target.llConfirm = null;
    target.etItemName = null;
    target.llDisable = null;
    target.tvItemType = null;
    target.llUnit = null;
    target.tvUnit = null;
    target.llSpec = null;
    target.tvSpec = null;
    target.llPrice = null;
    target.tvPrice = null;
    target.lvItem = null;

    // Listeners are removed so the views no longer reference the target.
    viewLlConfirm.setOnClickListener(null);
    viewLlConfirm = null;
    viewTvItemType.setOnClickListener(null);
    viewTvItemType = null;
    viewLlUnit.setOnClickListener(null);
    viewLlUnit = null;
    viewLlSpec.setOnClickListener(null);
    viewLlSpec = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    view2131755303.setOnClickListener(null);
    view2131755303 = null;
  }
}
