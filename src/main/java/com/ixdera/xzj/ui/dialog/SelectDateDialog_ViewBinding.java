/*
 * Connects SelectDateDialog to its layout. The constructor looks up each required view by id in
 * source, casts it and stores it in the dialog's package-visible fields. It routes focus changes
 * on both date fields to focusChange, and clicks on the delete icon and confirm button to the two
 * onViewClicked overloads. Each view that gets a listener is also kept here so unbind can detach
 * it. unbind clears the dialog's fields, those listeners and target, so a second call throws
 * IllegalStateException.
 */
package com.ixdera.xzj.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;

import org.velrodor.widget.datepicker.DatePicker;

public class SelectDateDialog_ViewBinding<T extends SelectDateDialog> implements Unbinder {
  protected T target;

  private View view2131755468;

  private View view2131755469;

  private View view2131755470;

  private View view2131755472;

  @UiThread
  public SelectDateDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.et_startDate, "field 'etStartDate' and method 'focusChange'");
    target.etStartDate = Utils.castView(view, R.id.et_startDate, "field 'etStartDate'", EditText.class);
    view2131755468 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusChange(Utils.<EditText>castParam(p0, "onFocusChange", 0, "focusChange", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_endDate, "field 'etEndDate' and method 'focusChange'");
    target.etEndDate = Utils.castView(view, R.id.et_endDate, "field 'etEndDate'", EditText.class);
    view2131755469 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusChange(Utils.<EditText>castParam(p0, "onFocusChange", 0, "focusChange", 0), p1);
      }
    });
    target.llDates = Utils.findRequiredViewAsType(source, R.id.ll_dates, "field 'llDates'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_dates_delete, "field 'ivDatesDelete' and method 'onViewClicked'");
    target.ivDatesDelete = Utils.castView(view, R.id.iv_dates_delete, "field 'ivDatesDelete'", ImageView.class);
    view2131755470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the dialog's switch can check its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    view2131755472 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a quick double tap on
    // confirm does not report the range twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.vVrKey = Utils.findRequiredViewAsType(source, R.id.v_vr_key, "field 'vVrKey'", LinearLayout.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, which makes this check reject any repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etStartDate = null;
    target.etEndDate = null;
    target.llDates = null;
    target.ivDatesDelete = null;
    target.btnEnsure = null;
    target.vVrKey = null;
    target.datePicker = null;

    // Listeners are removed from the kept views so those views no longer call into the dialog
    // after unbinding.
    view2131755468.setOnFocusChangeListener(null);
    view2131755468 = null;
    view2131755469.setOnFocusChangeListener(null);
    view2131755469 = null;
    view2131755470.setOnClickListener(null);
    view2131755470 = null;
    view2131755472.setOnClickListener(null);
    view2131755472 = null;

    this.target = null;
  }
}
