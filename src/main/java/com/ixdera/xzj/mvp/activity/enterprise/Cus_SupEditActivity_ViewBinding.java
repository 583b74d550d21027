/*
 * Connects twenty-two fields of Cus_SupEditActivity to views found by id in the source view. Seven
 * of them (tvCusLevel, tvCusSource, rlCusLevel, tvCusType, rlBind, tvAddress and tvCusSup) are
 * wired to the target's onClick through debouncing listeners. Each clickable view is also kept in
 * a private field of this binding. The constructor must finish before the activity uses these
 * fields. unbind clears them all and then removes the seven listeners through the saved views.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * This binds Cus_SupEditActivity's views and listeners to the given source view, and unbind
 * reverses all of it.
 */
public class Cus_SupEditActivity_ViewBinding<T extends Cus_SupEditActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept so unbind can take their listeners off again.
   */
  private View viewTvCusLevel;

  /**
   * Each of these, like viewTvCusLevel, holds one clickable view until unbind.
   */
  private View viewTvCusSource;

  private View viewRlCusLevel;

  private View viewTvCusType;

  private View viewRlBind;

  private View viewTvAddress;

  private View viewTvCusSup;

  @UiThread
  public Cus_SupEditActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // view holds the untyped result of each findRequiredView whose view also gets a listener.
    View view;
    // Required lookups: a layout without one of these ids throws while binding.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Field names need not follow the ids: etDict comes from et_ads_dict and etLname from
    // et_link_name.
    target.etDict = Utils.findRequiredViewAsType(source, R.id.et_ads_dict, "field 'etDict'", EditText.class);
    target.etLname = Utils.findRequiredViewAsType(source, R.id.et_link_name, "field 'etLname'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // llOrder and llCus likewise come from layout_order and layout_cus_setup.
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'llOrder'", LinearLayout.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.llCus = Utils.findRequiredViewAsType(source, R.id.layout_cus_setup, "field 'llCus'", LinearLayout.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    // rlCusType gets no listener; for the customer-type row, only tvCusType forwards taps.
    target.rlCusType = Utils.findRequiredViewAsType(source, R.id.rl_cus_type, "field 'rlCusType'", RelativeLayout.class);
    // The untyped result is kept so the same view can be cast, saved and given a listener; its
    // description names the method as well.
    view = Utils.findRequiredView(source, R.id.tv_cus_level, "field 'tvCusLevel' and method 'onClick'");
    target.tvCusLevel = Utils.castView(view, R.id.tv_cus_level, "field 'tvCusLevel'", TextView.class);
    viewTvCusLevel = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call this one onClick with the tapped view, so the handler has to
        // branch on that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cus_source, "field 'tvCusSource' and method 'onClick'");
    target.tvCusSource = Utils.castView(view, R.id.tv_cus_source, "field 'tvCusSource'", TextView.class);
    viewTvCusSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here both the row and its text view, tv_cus_level, get listeners, so onClick can receive
    // either one.
    view = Utils.findRequiredView(source, R.id.rl_cus_level, "field 'rlCusLevel' and method 'onClick'");
    target.rlCusLevel = Utils.castView(view, R.id.rl_cus_level, "field 'rlCusLevel'", RelativeLayout.class);
    viewRlCusLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike rlCusLevel, rlCusSource is bound without a listener.
    target.rlCusSource = Utils.findRequiredViewAsType(source, R.id.rl_cus_source, "field 'rlCusSource'", RelativeLayout.class);
    // tvBind gets no listener; for binding, only rlBind below is wired to onClick.
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cus_type, "field 'tvCusType' and method 'onClick'");
    target.tvCusType = Utils.castView(view, R.id.tv_cus_type, "field 'tvCusType'", TextView.class);
    viewTvCusType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind, "field 'rlBind' and method 'onClick'");
    target.rlBind = Utils.castView(view, R.id.rl_bind, "field 'rlBind'", RelativeLayout.class);
    viewRlBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The toolbar id is bound to myToolbar.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'myToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cus_sup, "field 'tvCusSup' and method 'onClick'");
    target.tvCusSup = Utils.castView(view, R.id.tv_cus_sup, "field 'tvCusSup'", TextView.class);
    viewTvCusSup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vCusLine stays a plain View, so no cast is made and any view type passes.
    target.vCusLine = Utils.findRequiredView(source, R.id.v_cus_line, "field 'vCusLine'");
  }

  /**
   * A second call would throw on the nulled view fields, so unbind runs once per binding.
   */
  @Override
  public void unbind() {
    // Kept in a local because super.unbind() clears this.target.
    T target = this.target;
    super.unbind();

    // Each of the twenty-two bound fields is cleared here, so a field added in the constructor
    // needs a line here too.
    target.etName = null;
    target.etDict = null;
    target.etLname = null;
    target.etPhone = null;
    target.llOrder = null;
    target.tvBill = null;
    target.tvSale = null;
    target.llCus = null;
    target.etNote = null;
    target.rlCusType = null;
    target.tvCusLevel = null;
    target.tvCusSource = null;
    target.rlCusLevel = null;
    target.rlCusSource = null;
    target.tvBind = null;
    target.tvCusType = null;
    target.rlBind = null;
    target.tvTitle = null;
    target.myToolbar = null;
    target.tvAddress = null;
    target.tvCusSup = null;
    target.vCusLine = null;

    // Clearing the listeners drops the views' references back to the target.
    viewTvCusLevel.setOnClickListener(null);
    // Nulling each saved view drops this binding's own reference to it.
    viewTvCusLevel = null;
    viewTvCusSource.setOnClickListener(null);
    viewTvCusSource = null;
    viewRlCusLevel.setOnClickListener(null);
    viewRlCusLevel = null;
    viewTvCusType.setOnClickListener(null);
    viewTvCusType = null;
    viewRlBind.setOnClickListener(null);
    viewRlBind = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvCusSup.setOnClickListener(null);
    viewTvCusSup = null;
  }
}
