/*
 * Wires a PhoneNumberActivity to its layout. The constructor finds the phone-number text view and
 * the change-binding row in the source view and assigns them to the activity's fields. Clicks on
 * that row go to the activity's no-argument onClick, and unbind reverses each of these steps.
 */
package com.ixdera.xzj.mvp.activity.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class PhoneNumberActivity_ViewBinding<T extends PhoneNumberActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the clickable row so that unbind can detach its listener even after the activity's own
   * field has been set to null.
   */
  private View llChangeBindPhoneView;

  @UiThread
  public PhoneNumberActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tvPhoneNo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_change_bind_phone, "field 'llChangeBindPhone' and method 'onClick'");
    target.llChangeBindPhone = Utils.castView(view, R.id.ll_change_bind_phone, "field 'llChangeBindPhone'", LinearLayout.class);
    llChangeBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvPhoneNo = null;
    target.llChangeBindPhone = null;

    llChangeBindPhoneView.setOnClickListener(null);
    llChangeBindPhoneView = null;
  }
}
