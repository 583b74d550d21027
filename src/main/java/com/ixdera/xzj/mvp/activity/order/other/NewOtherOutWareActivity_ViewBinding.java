/*
 * Binds the views of a NewOtherOutWareActivity to its fields and routes clicks on seven of them to
 * the activity's onViewClicked method, then undoes both in unbind. The constructor looks up each
 * id in the source view and assigns the result straight into the activity's fields. Each clickable
 * view is also kept in a view field of this class so that unbind can later remove its listener.
 * The constructor must finish before unbind runs, and unbind is meant to run once, because its
 * second half calls through the view fields it then sets to null.
 */
package com.ixdera.xzj.mvp.activity.order.other;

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

public class NewOtherOutWareActivity_ViewBinding<T extends NewOtherOutWareActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these seven fields holds one clickable view found in the constructor. It is kept only
   * so unbind can clear that view's click listener.
   */
  private View view2131755289;

  private View view2131755279;

  private View view2131755281;

  private View view2131755291;

  private View view2131755292;

  private View view2131755299;

  private View view2131755300;

  /**
   * Must be called on the UI thread. A required lookup throws, quoting its field text in the
   * message, when the id is missing from source. castView throws when the view is not the field's
   * type. A failure stops binding part way, with the earlier fields already set.
   */
  @UiThread
  public NewOtherOutWareActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // A clickable view is found once as a plain View, cast into the typed field, stored in a view
    // field and given a listener, in that order. This makes the bound instance the same one that
    // unbind detaches later.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    view2131755289 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another and then forwards
    // to doClick. Every listener here calls the same onViewClicked with the clicked view, so the
    // activity tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ware, "field 'llWare' and method 'onViewClicked'");
    target.llWare = Utils.castView(view, R.id.ll_ware, "field 'llWare'", LinearLayout.class);
    view2131755279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCus = Utils.findRequiredViewAsType(source, R.id.tv_cus, "field 'tvCus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_item, "field 'llAddItem' and method 'onViewClicked'");
    target.llAddItem = Utils.castView(view, R.id.ll_add_item, "field 'llAddItem'", LinearLayout.class);
    view2131755281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound for display only and get no listener.
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItems'", SlideListView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvAmtStr = Utils.findRequiredViewAsType(source, R.id.tv_amt_str, "field 'tvAmtStr'", TextView.class);
    target.ftvItemsAmt = Utils.findRequiredViewAsType(source, R.id.ftv_items_Amt, "field 'ftvItemsAmt'", FormatTextView.class);
    target.tvCvStr = Utils.findRequiredViewAsType(source, R.id.tv_cv_str, "field 'tvCvStr'", TextView.class);
    target.tvCusVen = Utils.findRequiredViewAsType(source, R.id.tv_cus_ven, "field 'tvCusVen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cus_ven, "field 'llCusVen' and method 'onViewClicked'");
    target.llCusVen = Utils.castView(view, R.id.ll_cus_ven, "field 'llCusVen'", LinearLayout.class);
    view2131755291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    view2131755292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llActualAmt is bound as a LinearLayout but, unlike the layouts above, gets no click
    // listener.
    target.etBackupMsg = Utils.findRequiredViewAsType(source, R.id.et_backup_msg, "field 'etBackupMsg'", EditText.class);
    target.tvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomText'", TextView.class);
    target.ftvItemQtyFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_qty_foot, "field 'ftvItemQtyFoot'", FormatTextView.class);
    target.ftvItemActualFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_actual_foot, "field 'ftvItemActualFoot'", FormatTextView.class);
    target.llActualAmt = Utils.findRequiredViewAsType(source, R.id.ll_actual_amt, "field 'llActualAmt'", LinearLayout.class);
    // tvSave and tvIoWare are TextViews, yet they are clickable through the same find, cast, store
    // and listen steps as the layouts.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131755299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_io_ware, "field 'tvIoWare' and method 'onViewClicked'");
    target.tvIoWare = Utils.castView(view, R.id.tv_io_ware, "field 'tvIoWare'", TextView.class);
    view2131755300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The activity's fields are cleared first. Then each kept view loses its listener, which drops
   * the anonymous listeners that capture target.
   */
  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the clearing below does not depend on
    // the base class leaving its own field set.
    T target = this.target;
    super.unbind();

    target.toolbarTitle = null;
    target.llDelete = null;
    target.tvWare = null;
    target.llWare = null;
    target.tvCus = null;
    target.llAddItem = null;
    target.lvItems = null;
    target.tvQty = null;
    target.tvAmtStr = null;
    target.ftvItemsAmt = null;
    target.tvCvStr = null;
    target.tvCusVen = null;
    target.llCusVen = null;
    target.tvDate = null;
    target.llDate = null;
    target.etBackupMsg = null;
    target.tvBottomText = null;
    target.ftvItemQtyFoot = null;
    target.ftvItemActualFoot = null;
    target.llActualAmt = null;
    target.tvSave = null;
    target.tvIoWare = null;

    // These calls need every view field to have been set by the constructor. A second unbind would
    // find them already null.
    view2131755289.setOnClickListener(null);
    view2131755289 = null;
    view2131755279.setOnClickListener(null);
    view2131755279 = null;
    view2131755281.setOnClickListener(null);
    view2131755281 = null;
    view2131755291.setOnClickListener(null);
    view2131755291 = null;
    view2131755292.setOnClickListener(null);
    view2131755292 = null;
    view2131755299.setOnClickListener(null);
    view2131755299 = null;
    view2131755300.setOnClickListener(null);
    view2131755300 = null;
  }
}
