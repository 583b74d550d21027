/*
 * Looks up the activity's views by id and stores them in its fields, and sends clicks on the
 * warehouse row, the add button and the confirm button to target.onClick through
 * DebouncingOnClickListener, which filters repeated clicks. unbind reverses both steps by clearing
 * the fields and removing the three listeners.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.format.FormatTextView;

/**
 * Generic on T so it can set the activity's package-visible fields directly; the superclass
 * binding runs first.
 */
public class O_OrderEditActivity_ViewBinding<T extends O_OrderEditActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the rl_ware click listener.
   */
  private View view2131755277;

  /**
   * Kept so unbind can remove the img_add click listener.
   */
  private View view2131755202;

  /**
   * Kept so unbind can remove the tv_order_ok click listener.
   */
  private View view2131755200;

  @UiThread
  public O_OrderEditActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The required lookups throw when an id is missing from the layout, and the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each clickable view is found once and serves both as the field's value and as the holder of
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_ware, "field 'rlWare' and method 'onClick'");
    target.rlWare = Utils.castView(view, R.id.rl_ware, "field 'rlWare'", RelativeLayout.class);
    view2131755277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
    target.tvSuppler = Utils.findRequiredViewAsType(source, R.id.tv_suppler, "field 'tvSuppler'", TextView.class);
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItems'", SlideListView.class);
    target.etTips = Utils.findRequiredViewAsType(source, R.id.et_order_msg, "field 'etTips'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view2131755202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_order_ok, "field 'tvOk'", TextView.class);
    view2131755200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvPrice'", FormatTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_size, "field 'tvNumber'", FormatTextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.ftv_atc_Amt_foot, "field 'tvPay'", FormatTextView.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() runs, so the clearing below never reads this.target afterwards.
    T target = this.target;

    super.unbind();
    target.toolbar = null;
    target.rlWare = null;
    target.tvWare = null;
    target.tvSuppler = null;
    target.lvItems = null;
    target.etTips = null;
    target.imgAdd = null;
    target.tvOk = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvPay = null;

    // unbind must run only once: a second call would use these fields after they have been set to
    // null.
    view2131755277.setOnClickListener(null);
    view2131755277 = null;
    view2131755202.setOnClickListener(null);
    view2131755202 = null;
    view2131755200.setOnClickListener(null);
    view2131755200 = null;
  }
}
