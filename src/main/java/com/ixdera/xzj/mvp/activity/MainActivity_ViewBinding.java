/*
 * Wires MainActivity's views into its fields and connects the logout button's click to the
 * activity. The constructor looks up eight views in the source view and stores each in a field of
 * the target, then puts a debouncing click listener on the logout button that calls
 * onViewClicked(). unbind later clears those fields and removes that listener. unbind is meant to
 * run once after construction, because the base class throws on a second call.
 */
package com.ixdera.xzj.mvp.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Looks up MainActivity's views in the given source view and routes clicks on btnLogout to
 * onViewClicked. unbind undoes both.
 */
public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can take the click listener off again.
   */
  private View viewBtnLogout;

  /**
   * Every lookup is required, so a layout that lacks one of these ids makes construction fail
   * before any listener is attached.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.rbIndex = Utils.findRequiredViewAsType(source, R.id.home_tab_index, "field 'rbIndex'", RadioButton.class);
    target.rbOrder = Utils.findRequiredViewAsType(source, R.id.home_tab_order, "field 'rbOrder'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.bottomRg, "field 'radioGroup'", RadioGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'tvTitle'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    // The button is fetched untyped once, so the same view can be cast into the field, kept for
    // unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener uses the final constructor parameter, not this.target, so it still works
        // after this.target has been cleared.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws inside super.unbind() before any field here is touched.
    T target = this.target;
    super.unbind();

    target.rbIndex = null;
    target.rbOrder = null;
    target.radioGroup = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.drawer = null;
    target.navView = null;
    target.btnLogout = null;

    // The listener is removed through the kept view, since the target field may already be null.
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
  }
}
