/*
 * Connects MergeOrderActivity to its inflated layout. The constructor lets the base binding run,
 * then looks up each of the activity's own views by id in source and stores it in the matching
 * field on the target, and unbind nulls those same fields. No click listeners are attached here,
 * so unbind has nothing to detach and only clears fields.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Finds MergeOrderActivity's 8 views in the given source view and assigns them to its fields;
 * unbind clears them.
 */
public class MergeOrderActivity_ViewBinding<T extends MergeOrderActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Marked for the UI thread because it reads views out of the hierarchy; source must already
   * contain every id looked up below, or the first absent one aborts construction.
   */
  @UiThread
  public MergeOrderActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup is required, so a missing id or a view of another type fails here, naming the
    // field.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_orders, "field 'lv'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearLayout'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'relativeLayout'", RelativeLayout.class);
    target.rgb = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'rgb'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() so the fields below are still cleared
    // through it, whatever the base does with its own reference.
    T target = this.target;
    super.unbind();

    target.lv = null;
    target.toolbar = null;
    target.cbAll = null;
    target.tvSend = null;
    target.tvDate = null;
    target.linearLayout = null;
    target.relativeLayout = null;
    target.rgb = null;
  }
}
