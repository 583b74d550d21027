/*
 * Binds the customer order form in NewCusOrderActivity to its layout. Once the base binding has
 * run, the constructor resolves every view id in source and assigns the result to a target field,
 * covering the text fields, amount displays, the item list and eight clickable rows and buttons.
 * Each clickable view gets a debounced listener that hands the tapped view to onViewClicked and is
 * also kept in a private field. unbind nulls every target field first and then detaches the
 * listeners through those private fields. Construction must finish before unbind is called, since
 * unbind dereferences each kept view.
 */
package com.ixdera.xzj.mvp.activity.order.sale;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.format.FormatTextView;

/**
 * This binds NewCusOrderActivity's views and listeners to the given source view, and unbind
 * reverses all of it.
 */
public class NewCusOrderActivity_ViewBinding<T extends NewCusOrderActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each view with a click listener is also held here, so unbind can reach it after the target
   * fields are cleared.
   */
  private View viewLlDate;

  private View viewLlSaler;

  private View viewLlWare;

  private View viewTvSave;

  private View viewTvSubmit;

  private View viewLlAddItem;

  private View viewLlAddress;

  private View viewLlActualAmt;

  @UiThread
  public NewCusOrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup is required, so a missing id or a view of another type fails here, naming the
    // field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // One lookup yields the view, and castView then checks it is a LinearLayout; the description
    // mentions both the field and onViewClicked, so a failure report names every use.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    viewLlDate = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, which lets all eight clickable views share one handler.
        target.onViewClicked(p0);
      }
    });
    target.tvCus = Utils.findRequiredViewAsType(source, R.id.tv_cus, "field 'tvCus'", TextView.class);
    target.tvSaler = Utils.findRequiredViewAsType(source, R.id.tv_saler, "field 'tvSaler'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    // ll_saler is clickable, but ll_send_type, bound a few lines below, gets only a field and no
    // listener, so taps on it never reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_saler, "field 'llSaler' and method 'onViewClicked'");
    target.llSaler = Utils.castView(view, R.id.ll_saler, "field 'llSaler'", LinearLayout.class);
    viewLlSaler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    target.llSendType = Utils.findRequiredViewAsType(source, R.id.ll_send_type, "field 'llSendType'", LinearLayout.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverTel = Utils.findRequiredViewAsType(source, R.id.tv_receiver_tel, "field 'tvReceiverTel'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ware, "field 'llWare' and method 'onViewClicked'");
    target.llWare = Utils.castView(view, R.id.ll_ware, "field 'llWare'", LinearLayout.class);
    viewLlWare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is spelled ftv_items_Amt with a capital A; renaming it in the layout means changing
    // this reference too, or the R field it names no longer exists.
    target.ftvItemsAmt = Utils.findRequiredViewAsType(source, R.id.ftv_items_Amt, "field 'ftvItemsAmt'", FormatTextView.class);
    target.llItemAmt = Utils.findRequiredViewAsType(source, R.id.ll_item_amt, "field 'llItemAmt'", LinearLayout.class);
    target.ftvItemQtyFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_qty_foot, "field 'ftvItemQtyFoot'", FormatTextView.class);
    target.ftvItemActualFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_actual_foot, "field 'ftvItemActualFoot'", FormatTextView.class);
    target.llFootAmt = Utils.findRequiredViewAsType(source, R.id.ll_foot_amt, "field 'llFootAmt'", LinearLayout.class);
    target.etBackupMsg = Utils.findRequiredViewAsType(source, R.id.et_backup_msg, "field 'etBackupMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lvItems must be the project's SlideListView or a subclass of it; any other list type in the
    // layout fails this lookup.
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItems'", SlideListView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_item, "field 'llAddItem' and method 'onViewClicked'");
    target.llAddItem = Utils.castView(view, R.id.ll_add_item, "field 'llAddItem'", LinearLayout.class);
    viewLlAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the eighth and last clickable view. Each of the eight has a private field, a
    // listener here and a detach in unbind, so adding a clickable view means adding all three.
    view = Utils.findRequiredView(source, R.id.ll_actual_amt, "field 'llActualAmt' and method 'onViewClicked'");
    target.llActualAmt = Utils.castView(view, R.id.ll_actual_amt, "field 'llActualAmt'", LinearLayout.class);
    viewLlActualAmt = view;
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

    // All twenty-eight view fields assigned in the constructor are nulled here; one left out would
    // keep the activity holding its view after unbind.
    target.toolbarTitle = null;
    target.tvDate = null;
    target.llDate = null;
    target.tvCus = null;
    target.tvSaler = null;
    target.tvQty = null;
    target.llSaler = null;
    target.tvSendType = null;
    target.llSendType = null;
    target.tvReceiver = null;
    target.tvReceiverTel = null;
    target.tvReceiverAddress = null;
    target.tvWare = null;
    target.llWare = null;
    target.ftvItemsAmt = null;
    target.llItemAmt = null;
    target.ftvItemQtyFoot = null;
    target.ftvItemActualFoot = null;
    target.llFootAmt = null;
    target.etBackupMsg = null;
    target.tvSave = null;
    target.tvSubmit = null;
    target.lvItems = null;
    target.llAddItem = null;
    target.tvTips = null;
    target.tvBottomText = null;
    target.llAddress = null;
    target.llActualAmt = null;

    // Listeners are removed so the views no longer reference the target.
    viewLlDate.setOnClickListener(null);
    // Nulled only after its listener is cleared. Because unbind dereferences each kept view, it
    // must be called only once per binding.
    viewLlDate = null;
    viewLlSaler.setOnClickListener(null);
    viewLlSaler = null;
    viewLlWare.setOnClickListener(null);
    viewLlWare = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLlAddItem.setOnClickListener(null);
    viewLlAddItem = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlActualAmt.setOnClickListener(null);
    viewLlActualAmt = null;
  }
}
