/*
 * Binds LocalContactActivity's view fields to their layout views and wires the import view's click
 * to onViewClicked, then undoes both in unbind. The constructor looks up each view by id through
 * the ButterKnife helpers, which fail if a required view is absent. It keeps the import view so
 * unbind can remove its listener. unbind calls the base unbind first, then nulls the four fields
 * and detaches the listener.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.SlideBar;

public class LocalContactActivity_ViewBinding<T extends LocalContactActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewTvImport;

  @UiThread
  public LocalContactActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.lvEntAddress = Utils.findRequiredViewAsType(source, R.id.lv_ent_address, "field 'lvEntAddress'", ListView.class);
    target.sbQuickBar = Utils.findRequiredViewAsType(source, R.id.sb_quickbar, "field 'sbQuickBar'", SlideBar.class);
    View view;
    // tvImport is looked up as a plain view, because the same view both fills the field and
    // carries the click listener.
    view = Utils.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onViewClicked'");
    target.tvImport = Utils.castView(view, R.id.tv_import, "field 'tvImport'", TextView.class);
    viewTvImport = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, then passes the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    final T target = this.target;

    super.unbind();

    target.llSelectAll = null;
    target.lvEntAddress = null;
    target.sbQuickBar = null;
    target.tvImport = null;

    viewTvImport.setOnClickListener(null);
    viewTvImport = null;
  }
}
