package com.ixdera.xzj.mvp.activity.enterprise;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Binds DistributorDetailActivity's views to the given source view and routes clicks on three of
 * them to onViewClicked; unbind reverses all of it.
 */
public class DistributorDetailActivity_ViewBinding<T extends DistributorDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each view with a click listener is also held here, so unbind can reach it after the target
   * fields are cleared.
   */
  private View viewTvCity;

  private View viewLlChoseLocal;

  private View viewLlConfirm;

  @UiThread
  public DistributorDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etConnectPerson = Utils.findRequiredViewAsType(source, R.id.et_connect_person, "field 'etConnectPerson'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_chose_local, "field 'llChoseLocal' and method 'onViewClicked'");
    target.llChoseLocal = Utils.castView(view, R.id.ll_chose_local, "field 'llChoseLocal'", LinearLayout.class);
    viewLlChoseLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tgStatus = Utils.findRequiredViewAsType(source, R.id.tg_status, "field 'tgStatus'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    viewLlConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after super.unbind().
    T target = this.target;
    super.unbind();

    target.etName = null;
    target.etConnectPerson = null;
    target.etTel = null;
    target.tvCity = null;
    target.etDetailAddress = null;
    target.llChoseLocal = null;
    target.tgStatus = null;
    target.llConfirm = null;
    target.toolbarTitle = null;

    // Clearing the listeners drops the views' references back to the target.
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewLlChoseLocal.setOnClickListener(null);
    viewLlChoseLocal = null;
    viewLlConfirm.setOnClickListener(null);
    viewLlConfirm = null;
  }
}
