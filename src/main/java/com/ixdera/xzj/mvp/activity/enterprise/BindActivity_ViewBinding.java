package com.ixdera.xzj.mvp.activity.enterprise;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Looks up BindActivity's views in the given source view and routes clicks on tvBind to
 * onViewClicked. unbind undoes both.
 */
public class BindActivity_ViewBinding<T extends BindActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can take the click listener off again.
   */
  private View viewTvBind;

  @UiThread
  public BindActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.tv_ent_name, "field 'tvEntName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.llMainInfo = Utils.findRequiredViewAsType(source, R.id.ll_main_info, "field 'llMainInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", Button.class);
    viewTvBind = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind() clears this.target.
    T target = this.target;
    super.unbind();

    target.toolbar = null;
    target.tvEntName = null;
    target.tvAddress = null;
    target.tvTel = null;
    target.llMainInfo = null;
    target.tvBind = null;

    // The listener is removed through the kept view, since the target field may already be null.
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
  }
}
