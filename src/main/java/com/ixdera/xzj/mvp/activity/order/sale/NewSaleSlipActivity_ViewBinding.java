/*
 * Binds NewSaleSlipActivity's sale-slip form to its layout. The constructor lets the base binding
 * run first, then resolves each view id in source onto a target field. Eight of those views get a
 * debounced click listener that passes the tapped view to onViewClicked. The same eight are also
 * held in private fields. unbind nulls the target's view fields and then removes each listener
 * through those fields. unbind relies on a completed constructor, since it dereferences every held
 * view.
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
 * This binds NewSaleSlipActivity's views and listeners to the given source view, and unbind
 * reverses all of it.
 */
public class NewSaleSlipActivity_ViewBinding<T extends NewSaleSlipActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener from each clickable view.
   */
  private View viewLlDelete;

  private View viewTvSave;

  private View viewTvSubmit;

  private View viewLlWare;

  private View viewLlSendType;

  private View viewLlAddItem;

  private View viewLlDate;

  private View viewLlActualAmt;

  @UiThread
  public NewSaleSlipActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // A single lookup feeds both the field, through castView, and the listener; the description
    // names the field and the handler so a failure reports both.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    viewLlDelete = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, which lets all eight clickable views share one handler.
        target.onViewClicked(p0);
      }
    });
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
    target.tvCus = Utils.findRequiredViewAsType(source, R.id.tv_cus, "field 'tvCus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ware, "field 'llWare' and method 'onViewClicked'");
    target.llWare = Utils.castView(view, R.id.ll_ware, "field 'llWare'", LinearLayout.class);
    viewLlWare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In this screen ll_send_type is clickable, so it has a kept view and a detach in unbind.
    view = Utils.findRequiredView(source, R.id.ll_send_type, "field 'llSendType' and method 'onViewClicked'");
    target.llSendType = Utils.castView(view, R.id.ll_send_type, "field 'llSendType'", LinearLayout.class);
    viewLlSendType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_address is bound as a plain field with no listener, so taps on it reach no handler here.
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.ftvItemQtyFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_qty_foot, "field 'ftvItemQtyFoot'", FormatTextView.class);
    target.ftvItemsAmt = Utils.findRequiredViewAsType(source, R.id.ftv_items_Amt, "field 'ftvItemsAmt'", FormatTextView.class);
    // The field is named ftvItemActualAmt but reads the ftv_item_actual_foot id; a failure message
    // quotes the field name, not the id.
    target.ftvItemActualAmt = Utils.findRequiredViewAsType(source, R.id.ftv_item_actual_foot, "field 'ftvItemActualAmt'", FormatTextView.class);
    target.tvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomText'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverTel = Utils.findRequiredViewAsType(source, R.id.tv_receiver_tel, "field 'tvReceiverTel'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    target.etBackupMsg = Utils.findRequiredViewAsType(source, R.id.et_backup_msg, "field 'etBackupMsg'", EditText.class);
    // The layout's lv_items must be the project's SlideListView or a subclass, or the lookup
    // throws.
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
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    viewLlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // This is the eighth and last clickable view. Each one has a private field, a listener here
    // and a detach in unbind, so a new one needs all three.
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
    // Copied to a local before super.unbind() so the fields below are still cleared through it.
    T target = this.target;
    super.unbind();

    // All twenty-five view fields assigned in the constructor are nulled here, so the activity no
    // longer holds its views after unbind.
    target.toolbarTitle = null;
    target.llDelete = null;
    target.tvSave = null;
    target.tvSubmit = null;
    target.tvCus = null;
    target.llWare = null;
    target.llSendType = null;
    target.llAddress = null;
    target.ftvItemQtyFoot = null;
    target.ftvItemsAmt = null;
    target.ftvItemActualAmt = null;
    target.tvBottomText = null;
    target.tvReceiver = null;
    target.tvReceiverTel = null;
    target.tvReceiverAddress = null;
    target.tvSendType = null;
    target.etBackupMsg = null;
    target.lvItems = null;
    target.llAddItem = null;
    target.llDate = null;
    target.tvDate = null;
    target.tvWare = null;
    target.tvQty = null;
    target.tvTips = null;
    target.llActualAmt = null;

    // Clearing the listeners drops the views' references back to the target.
    viewLlDelete.setOnClickListener(null);
    // Nulled only after its listener is cleared; unbind dereferences each held view, so it must
    // run only once per binding.
    viewLlDelete = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLlWare.setOnClickListener(null);
    viewLlWare = null;
    viewLlSendType.setOnClickListener(null);
    viewLlSendType = null;
    viewLlAddItem.setOnClickListener(null);
    viewLlAddItem = null;
    viewLlDate.setOnClickListener(null);
    viewLlDate = null;
    viewLlActualAmt.setOnClickListener(null);
    viewLlActualAmt = null;
  }
}
