package com.ixdera.xzj.mvp.activity.common;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Binds AboutActivity's views to the given source view and routes clicks on three of them to
 * onViewClicked; unbind reverses all of it.
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each view with a click listener is also held here, so unbind can reach it after the target
   * fields are cleared.
   */
  private View viewLlUpdate;

  private View viewLlUseProtocol;

  private View viewLlProductInfo;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onViewClicked'");
    target.llUpdate = Utils.castView(view, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    viewLlUpdate = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_use_protocol, "field 'llUseProtocol' and method 'onViewClicked'");
    target.llUseProtocol = Utils.castView(view, R.id.ll_use_protocol, "field 'llUseProtocol'", RelativeLayout.class);
    viewLlUseProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product_info, "field 'llProductInfo' and method 'onViewClicked'");
    target.llProductInfo = Utils.castView(view, R.id.ll_product_info, "field 'llProductInfo'", RelativeLayout.class);
    viewLlProductInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.toolbarTitle = null;
    target.toolbar = null;
    target.llUpdate = null;
    target.tvVersion = null;
    target.llUseProtocol = null;
    target.llProductInfo = null;
    target.ivQrcode = null;

    // Clearing the listeners drops the views' references back to the target.
    viewLlUpdate.setOnClickListener(null);
    viewLlUpdate = null;
    viewLlUseProtocol.setOnClickListener(null);
    viewLlUseProtocol = null;
    viewLlProductInfo.setOnClickListener(null);
    viewLlProductInfo = null;
  }
}
