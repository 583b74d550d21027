package com.ixdera.xzj.mvp.activity.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Binds NameSettingActivity's views to the given source view and routes clicks on two of them to
 * onClick; unbind reverses all of it.
 */
public class NameSettingActivity_ViewBinding<T extends NameSettingActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener from each clickable view.
   */
  private View viewLlConfirm;

  private View viewIvDelete;

  @UiThread
  public NameSettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Required lookups: a layout without one of these ids throws while binding.
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onClick'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    viewLlConfirm = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind() clears this.target.
    T target = this.target;
    super.unbind();

    target.etNewPhone = null;
    target.toolbarTitle = null;
    target.llConfirm = null;
    target.ivDelete = null;

    // Clearing the listeners drops the views' references back to the target.
    viewLlConfirm.setOnClickListener(null);
    viewLlConfirm = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
