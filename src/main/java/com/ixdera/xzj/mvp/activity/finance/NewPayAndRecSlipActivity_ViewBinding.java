/*
 * Fills the activity's annotated view fields from the inflated layout, and routes clicks on the
 * four clickable views to onViewClicked; unbind undoes both. Each required lookup carries the
 * field's name in its message, so a missing or wrongly typed view fails with a readable error. The
 * clickable views are also kept in fields here so that unbind can remove their listeners.
 */
package com.ixdera.xzj.mvp.activity.finance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.flowlayout.TagFlowLayout;
import com.ixdera.xzj.ui.format.FormatTextView;

public class NewPayAndRecSlipActivity_ViewBinding<T extends NewPayAndRecSlipActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only so that unbind can detach this view's click listener.
   */
  private View llCusVenView;

  private View llRefBillView;

  private View tvSubmitView;

  private View tvTypeSelectView;

  @UiThread
  public NewPayAndRecSlipActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rbIn = Utils.findRequiredViewAsType(source, R.id.rb_in, "field 'rbIn'", RadioButton.class);
    target.rbOut = Utils.findRequiredViewAsType(source, R.id.rb_out, "field 'rbOut'", RadioButton.class);
    target.rgInOut = Utils.findRequiredViewAsType(source, R.id.rg_in_out, "field 'rgInOut'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_type_select, "field 'tvTypeSelect' and method 'onViewClicked'");
    target.tvTypeSelect = Utils.castView(view, R.id.tv_type_select, "field 'tvTypeSelect'", TextView.class);
    tvTypeSelectView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread. This adds to the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAmt = Utils.findRequiredViewAsType(source, R.id.et_amt, "field 'etAmt'", EditText.class);
    target.tflTag = Utils.findRequiredViewAsType(source, R.id.tfl_tag, "field 'tflTag'", TagFlowLayout.class);
    target.tvCusVen = Utils.findRequiredViewAsType(source, R.id.tv_cus_ven, "field 'tvCusVen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cus_ven, "field 'llCusVen' and method 'onViewClicked'");
    target.llCusVen = Utils.castView(view, R.id.ll_cus_ven, "field 'llCusVen'", LinearLayout.class);
    llCusVenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefBill = Utils.findRequiredViewAsType(source, R.id.tv_ref_bill, "field 'tvRefBill'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ref_bill, "field 'llRefBill' and method 'onViewClicked'");
    target.llRefBill = Utils.castView(view, R.id.ll_ref_bill, "field 'llRefBill'", LinearLayout.class);
    llRefBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.tvBottomStr = Utils.findRequiredViewAsType(source, R.id.tv_bottom_str, "field 'tvBottomStr'", TextView.class);
    target.ftvAtcAmtFoot = Utils.findRequiredViewAsType(source, R.id.ftv_atc_Amt_foot, "field 'ftvAtcAmtFoot'", FormatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    super.unbind();

    target.toolbarTitle = null;
    target.rbIn = null;
    target.rbOut = null;
    target.rgInOut = null;
    target.tvTypeSelect = null;
    target.etAmt = null;
    target.tflTag = null;
    target.tvCusVen = null;
    target.llCusVen = null;
    target.tvRefBill = null;
    target.llRefBill = null;
    target.etMark = null;
    target.tvBottomStr = null;
    target.ftvAtcAmtFoot = null;
    target.tvSubmit = null;

    // Each listener references the target, so it is removed before the stored view reference is
    // dropped.
    llCusVenView.setOnClickListener(null);
    llCusVenView = null;
    llRefBillView.setOnClickListener(null);
    llRefBillView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvTypeSelectView.setOnClickListener(null);
    tvTypeSelectView = null;
  }
}
