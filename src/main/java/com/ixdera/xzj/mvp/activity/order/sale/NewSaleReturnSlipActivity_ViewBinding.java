/*
 * Binds NewSaleReturnSlipActivity's return-slip form to its layout. After the base binding has
 * run, the constructor resolves each view id in source and assigns it to a target field. Seven of
 * the views also receive a debounced listener that forwards the tapped view to onViewClicked.
 * Those seven are kept in private fields as well, which is how unbind removes their listeners
 * after nulling every target field. unbind expects a fully completed constructor, because it
 * dereferences each kept view.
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
 * This binds NewSaleReturnSlipActivity's views and listeners to the given source view, and unbind
 * reverses all of it.
 */
public class NewSaleReturnSlipActivity_ViewBinding<T extends NewSaleReturnSlipActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each view with a click listener is also held here, so unbind can reach it after the target
   * fields are cleared.
   */
  private View viewLlDelete;

  private View viewLlDate;

  private View viewLlWare;

  private View viewTvSave;

  private View viewTvSubmit;

  private View viewLlAddItem;

  private View viewLlAddress;

  @UiThread
  public NewSaleReturnSlipActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The view is found once and then cast, so it can serve as both the field value and the
    // listener host; the description names both the field and the handler for the error.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    viewLlDelete = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets one handler cover all seven clickable views.
        target.onViewClicked(p0);
      }
    });
    target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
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
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    // The layout's lv_items must be the project's SlideListView or a subclass, or this lookup
    // throws.
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItems'", SlideListView.class);
    target.ftvItemQtyFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_qty_foot, "field 'ftvItemQtyFoot'", FormatTextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvReceiverTel = Utils.findRequiredViewAsType(source, R.id.tv_receiver_tel, "field 'tvReceiverTel'", TextView.class);
    target.etBackupMsg = Utils.findRequiredViewAsType(source, R.id.et_backup_msg, "field 'etBackupMsg'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The id is spelled ftv_items_Amt with a capital A; renaming it in the layout requires
    // changing this reference, or the R field disappears.
    target.ftvItemsAmt = Utils.findRequiredViewAsType(source, R.id.ftv_items_Amt, "field 'ftvItemsAmt'", FormatTextView.class);
    target.ftvItemActualFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_actual_foot, "field 'ftvItemActualFoot'", FormatTextView.class);
    // Here ll_actual_amt gets a field but no listener, as tv_ware did above, so taps on it reach
    // no handler on this screen.
    target.llActualAmt = Utils.findRequiredViewAsType(source, R.id.ll_actual_amt, "field 'llActualAmt'", LinearLayout.class);
    target.tvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomText'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.ll_add_item, "field 'llAddItem' and method 'onViewClicked'");
    target.llAddItem = Utils.castView(view, R.id.ll_add_item, "field 'llAddItem'", LinearLayout.class);
    viewLlAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the seventh and last clickable view. Each one needs a private field, a listener here
    // and a detach in unbind, so a new one must be added in all three places.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup order does not change the result, except that the first missing id is the one
    // reported.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind() so the field clearing below goes through it.
    T target = this.target;
    super.unbind();

    // All twenty-three view fields set in the constructor are nulled here, so the activity stops
    // holding them after unbind.
    target.llDelete = null;
    target.tvWare = null;
    target.llDate = null;
    target.tvDate = null;
    target.tvCus = null;
    target.llWare = null;
    target.tvQty = null;
    target.lvItems = null;
    target.ftvItemQtyFoot = null;
    target.tvReceiver = null;
    target.tvReceiverAddress = null;
    target.tvReceiverTel = null;
    target.etBackupMsg = null;
    target.tvTips = null;
    target.ftvItemsAmt = null;
    target.ftvItemActualFoot = null;
    target.llActualAmt = null;
    target.tvBottomText = null;
    target.tvSave = null;
    target.tvSubmit = null;
    target.llAddItem = null;
    target.llAddress = null;
    target.toolbarTitle = null;

    // The listeners are removed through the kept views, since the target fields are already null.
    viewLlDelete.setOnClickListener(null);
    // Nulled after its listener is removed; a second unbind would dereference null, so call it
    // once per binding.
    viewLlDelete = null;
    viewLlDate.setOnClickListener(null);
    viewLlDate = null;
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
  }
}
