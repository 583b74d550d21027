package com.ixdera.xzj.mvp.activity.enterprise;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Looks up WarehouseEditActivity's views in the given source view and routes clicks on two of them
 * to onViewClicked. unbind undoes both.
 */
public class WarehouseEditActivity_ViewBinding<T extends WarehouseEditActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept so unbind can take their listeners off again.
   */
  private View viewLlDelete;

  private View viewLlConfirm;

  @UiThread
  public WarehouseEditActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etWare = Utils.findRequiredViewAsType(source, R.id.et_ware, "field 'etWare'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    viewLlDelete = view;
    // The debouncing listener drops a second tap that arrives before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    viewLlConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSetFkc = Utils.findRequiredViewAsType(source, R.id.cb_set_fkc, "field 'cbSetFkc'", CheckBox.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enabled, "field 'llEnable'", LinearLayout.class);
    target.cbSetEnable = Utils.findRequiredViewAsType(source, R.id.cb_set_enable, "field 'cbSetEnable'", CheckBox.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.toolbarTitle = null;
    target.etWare = null;
    target.llDelete = null;
    target.llConfirm = null;
    target.cbSetFkc = null;
    target.tvText = null;
    target.tvText1 = null;
    target.llEnable = null;
    target.cbSetEnable = null;
    target.tvText2 = null;

    // The listeners are removed through the kept views, since the target fields are already null.
    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;
    viewLlConfirm.setOnClickListener(null);
    viewLlConfirm = null;
  }
}
