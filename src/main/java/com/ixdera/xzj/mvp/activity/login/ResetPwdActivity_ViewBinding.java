/*
 * Connects ResetPwdActivity to its layout: the constructor looks up each annotated view, stores it
 * in the activity's fields and attaches text watchers and click listeners that call the activity's
 * handlers. Each view that carries a listener is also kept in a field of this class, so unbind can
 * detach the listeners after the activity's fields have been nulled. The handlers can fire only
 * once the constructor has run, and unbind reverses its work.
 */
package com.ixdera.xzj.mvp.activity.login;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class ResetPwdActivity_ViewBinding<T extends ResetPwdActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The view and watcher fields pair up by name: each holds a view that got a listener, or that
   * view's watcher, so unbind can remove exactly what was added.
   */
  private View view2131755413;
  private TextWatcher view2131755413TextWatcher;
  private View view2131755415;
  private View view2131755414;
  private TextWatcher view2131755414TextWatcher;
  private View view2131755416;

  @UiThread
  public ResetPwdActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The description string is what findRequiredView reports if the id is missing from the
    // layout, naming both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.et_pwd_first, "field 'etPwdFirst' and method 'onTextChangedEtFirst'");
    target.etPwdFirst = Utils.castView(view, R.id.et_pwd_first, "field 'etPwdFirst'", EditText.class);
    view2131755413 = view;
    // Only onTextChanged forwards, passing the text after the change; the before- and after-text
    // callbacks do nothing, so the activity sees each edit once.
    view2131755413TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedEtFirst(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755413TextWatcher);
    target.ivInputStatusFirst = Utils.findRequiredViewAsType(source, R.id.iv_input_status_first, "field 'ivInputStatusFirst'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_pwd_second, "field 'etPwdSecond' and method 'onTextChangedSecond'");
    target.etPwdSecond = Utils.castView(view, R.id.et_pwd_second, "field 'etPwdSecond'", EditText.class);
    view2131755414 = view;
    view2131755414TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedSecond(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755414TextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_input_status_second, "field 'ivInputStatusSecond' and method 'clean'");
    target.ivInputStatusSecond = Utils.castView(view, R.id.iv_input_status_second, "field 'ivInputStatusSecond'", ImageView.class);
    view2131755415 = view;
    // DebouncingOnClickListener drops clicks that arrive before a previous click has been handled,
    // then forwards the rest to clean.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local so its fields can still be cleared once super.unbind has run.
    T target = this.target;
    super.unbind();

    // Fields are nulled first, so the listener removal below goes through this class's stored
    // views rather than the target's fields.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etPwdFirst = null;
    target.ivInputStatusFirst = null;
    target.etPwdSecond = null;
    target.ivInputStatusSecond = null;
    target.btnComplete = null;

    ((TextView) view2131755413).removeTextChangedListener(view2131755413TextWatcher);
    view2131755413TextWatcher = null;
    view2131755413 = null;
    ((TextView) view2131755414).removeTextChangedListener(view2131755414TextWatcher);
    view2131755414TextWatcher = null;
    view2131755414 = null;
    // Removing the click listeners stops the debounced handlers from calling into the target after
    // unbinding.
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
  }
}
