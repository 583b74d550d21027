/*
 * Looks up fourteen views of EnterpriseInfoActivity by id in the source view and assigns them to
 * the target's fields. Three of them are clickable layouts whose taps are forwarded to the
 * target's onViewClicked. The two address rows pass the tapped view, while the confirm row calls
 * the no-argument overload. unbind nulls the same fourteen fields and removes the three listeners
 * through the views kept in this object.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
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
 * This binds EnterpriseInfoActivity's views and listeners to the given source view, and unbind
 * reverses all of it.
 */
public class EnterpriseInfoActivity_ViewBinding<T extends EnterpriseInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept so unbind can take their listeners off again.
   */
  private View viewLlReceiveAddress;

  private View viewLlAddress;

  private View viewLlConfirm;

  /**
   * Must be called on the main thread, after the layout holding all these ids has been inflated.
   */
  @UiThread
  public EnterpriseInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A missing id or a view of another type makes the lookup throw, with the field name in the
    // error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.etConnectPerson = Utils.findRequiredViewAsType(source, R.id.et_connect_person, "field 'etConnectPerson'", EditText.class);
    target.etConnectWay = Utils.findRequiredViewAsType(source, R.id.et_connect_way, "field 'etConnectWay'", EditText.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.etMailCode = Utils.findRequiredViewAsType(source, R.id.et_mail_code, "field 'etMailCode'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The raw View is fetched first because it is needed for the listener and the kept field as
    // well as for the typed cast.
    view = Utils.findRequiredView(source, R.id.ll_receive_address, "field 'llReceiveAddress' and method 'onViewClicked'");
    target.llReceiveAddress = Utils.castView(view, R.id.ll_receive_address, "field 'llReceiveAddress'", LinearLayout.class);
    viewLlReceiveAddress = view;
    // The debouncing listener drops a second tap that arrives before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets the target tell this row apart from the address row, which
        // shares the same handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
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
        // Unlike the other two rows, confirm calls the no-argument onViewClicked.
        target.onViewClicked();
      }
    });
    // These last two have no listener, so no extra reference to them is kept.
    target.llDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address, "field 'llDeliveryAddress'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() so its fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    // All fourteen bound fields are cleared, so the activity keeps no reference to these views
    // after unbinding.
    target.etName = null;
    target.tvAddress = null;
    target.etDetailAddress = null;
    target.etConnectPerson = null;
    target.etConnectWay = null;
    target.tvReceiveAddress = null;
    target.etMailCode = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.llReceiveAddress = null;
    target.llAddress = null;
    target.llConfirm = null;
    target.llDeliveryAddress = null;
    target.ivLogo = null;

    // Listeners are removed so the views no longer reference the target.
    viewLlReceiveAddress.setOnClickListener(null);
    viewLlReceiveAddress = null;
    // Same step for the address row.
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlConfirm.setOnClickListener(null);
    viewLlConfirm = null;
  }
}
