/*
 * Connects ItemTypeSelectActivity's annotated fields and click methods to views found by id in
 * source. Every lookup uses the required form, so a missing or wrongly typed view fails during
 * construction instead of leaving a null field. The confirm row calls onViewClicked and the
 * all-types row calls selectAll through debouncing listeners. unbind clears every field and
 * detaches both listeners.
 */
package com.ixdera.xzj.mvp.activity.item;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class ItemTypeSelectActivity_ViewBinding<T extends ItemTypeSelectActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View llConfirmView;

  private View llAllTypeView;

  @UiThread
  public ItemTypeSelectActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    llConfirmView = view;
    // The debouncing listener ignores a click arriving right after another, so the action isn't
    // started twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_type, "field 'llAllType' and method 'selectAll'");
    target.llAllType = Utils.castView(view, R.id.ll_all_type, "field 'llAllType'", LinearLayout.class);
    llAllTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local before super.unbind, so the fields below can still be cleared whatever the
    // base class does with this.target.
    T target = this.target;

    super.unbind();

    target.toolbarTitle = null;
    target.ivRightImg = null;
    target.llConfirm = null;
    target.lvType = null;
    target.llAllType = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    llConfirmView.setOnClickListener(null);
    llConfirmView = null;
    llAllTypeView.setOnClickListener(null);
    llAllTypeView = null;
  }
}
