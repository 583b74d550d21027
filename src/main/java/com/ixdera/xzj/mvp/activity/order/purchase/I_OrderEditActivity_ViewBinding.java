/*
 * Binds the layout's views into the activity's fields and routes clicks on five of them (warehouse
 * row, delivery row, add image, finish button and pay row) to the activity's single onClick. Each
 * lookup uses the required-view helpers, so a missing id or a wrong view type fails while binding,
 * with the quoted field name in the message. The clickable views are also kept in this object so
 * unbind can detach their listeners. unbind clears every bound field and listener on the target.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.format.FormatTextView;

/**
 * I_OrderEditActivity's ViewBinding
 *
 */
public class I_OrderEditActivity_ViewBinding<T extends I_OrderEditActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Clickable views are held here, separately from the target's fields, so unbind can remove their
   * listeners after clearing those fields.
   */
  private View rlWareView;
  private View rlTypeView;
  private View imgAddView;
  private View tvFinView;
  private View llPayView;

  @UiThread
  public I_OrderEditActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
    // One lookup serves both the field and the click listener, which is why its description names
    // both 'rlWare' and 'onClick'.
    View view = Utils.findRequiredView(source, R.id.rl_ware, "field 'rlWare' and method 'onClick'");
    target.rlWare = Utils.castView(view, R.id.rl_ware, "field 'rlWare'", RelativeLayout.class);
    rlWareView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread,
    // so quick double taps reach target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSuppler = Utils.findRequiredViewAsType(source, R.id.tv_suppler, "field 'tvSuppler'", TextView.class);
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItems'", SlideListView.class);
    target.etTips = Utils.findRequiredViewAsType(source, R.id.et_order_msg, "field 'etTips'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onClick'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvPrice'", FormatTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_size, "field 'tvNumber'", FormatTextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.ftv_atc_Amt_foot, "field 'tvPay'", FormatTextView.class);
    // The finish button's id is tv_order_ok, which is the value the activity's onClick switch
    // tests for.
    view = Utils.findRequiredView(source, R.id.tv_order_ok, "field 'tvFin' and method 'onClick'");
    target.tvFin = Utils.castView(view, R.id.tv_order_ok, "field 'tvFin'", TextView.class);
    tvFinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_pay, "field 'llPay' and method 'onClick'");
    target.llPay = Utils.castView(view, R.id.ll_order_pay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the base class unbinds, so the fields can still be
    // cleared afterwards.
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.tvWare = null;
    target.rlWare = null;
    target.tvSuppler = null;
    target.lvItems = null;
    target.etTips = null;
    target.rlType = null;
    target.tvType = null;
    target.imgAdd = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvPay = null;
    target.tvFin = null;
    target.llPay = null;

    // Listeners are removed before the stored views are dropped, so the views no longer hold
    // handlers that call back into the target.
    rlWareView.setOnClickListener(null);
    rlWareView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    tvFinView.setOnClickListener(null);
    tvFinView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;
  }
}
