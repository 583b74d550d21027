/*
 * Binds the views of the unit-setup screen into an ItemUnitsActivity and sends their taps to its
 * onViewClicked. Unbind later undoes that wiring. The constructor looks up each view by resource
 * id inside source and casts it to the field's widget type. Seven views get click listeners: the
 * confirm row, the minimum-unit image and the five numbered unit images. The seven view fields
 * keep those clickable views so that unbind can detach their listeners. unbind clears the
 * activity's fields only after the base class has run its own unbind.
 */
package com.ixdera.xzj.mvp.activity.item;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class ItemUnitsActivity_ViewBinding<T extends ItemUnitsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keeps the confirm row so unbind can remove its listener; each of the other six view fields
   * does the same for one clickable image.
   */
  private View view2131755145;

  private View view2131755338;

  private View view2131755671;

  private View view2131755674;

  private View view2131755677;

  private View view2131755680;

  private View view2131755683;

  @UiThread
  public ItemUnitsActivity_ViewBinding(final T target, View source) {
    // The base binding handles the fields declared in the base activity before this class binds
    // its own.
    super(target, source);

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // One local is reused for each clickable view, because the view must be cast into the target
    // field and also kept in a field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    view2131755145 = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, which has to tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are bound by lookup and cast only, and nothing needs to be stored for
    // unbind.
    target.tgMutyUnit = Utils.findRequiredViewAsType(source, R.id.tg_muty_unit, "field 'tgMutyUnit'", ToggleButton.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_min_unit, "field 'ivMinUnit' and method 'onViewClicked'");
    target.ivMinUnit = Utils.castView(view, R.id.iv_min_unit, "field 'ivMinUnit'", ImageView.class);
    view2131755338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Units 0 to 4 each follow the same pattern: a unit EditText, a clickable image, then a ratio
    // EditText.
    target.etFUnit0 = Utils.findRequiredViewAsType(source, R.id.et_f_unit0, "field 'etFUnit0'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_f_unit0, "field 'ivFUnit0' and method 'onViewClicked'");
    target.ivFUnit0 = Utils.castView(view, R.id.iv_f_unit0, "field 'ivFUnit0'", ImageView.class);
    view2131755671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFRadio0 = Utils.findRequiredViewAsType(source, R.id.et_f_radio0, "field 'etFRadio0'", EditText.class);
    target.etFUnit1 = Utils.findRequiredViewAsType(source, R.id.et_f_unit1, "field 'etFUnit1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_f_unit1, "field 'ivFUnit1' and method 'onViewClicked'");
    target.ivFUnit1 = Utils.castView(view, R.id.iv_f_unit1, "field 'ivFUnit1'", ImageView.class);
    view2131755674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFRadio1 = Utils.findRequiredViewAsType(source, R.id.et_f_radio1, "field 'etFRadio1'", EditText.class);
    target.etFUnit2 = Utils.findRequiredViewAsType(source, R.id.et_f_unit2, "field 'etFUnit2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_f_unit2, "field 'ivFUnit2' and method 'onViewClicked'");
    target.ivFUnit2 = Utils.castView(view, R.id.iv_f_unit2, "field 'ivFUnit2'", ImageView.class);
    view2131755677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFRadio2 = Utils.findRequiredViewAsType(source, R.id.et_f_radio2, "field 'etFRadio2'", EditText.class);
    target.etFUnit3 = Utils.findRequiredViewAsType(source, R.id.et_f_unit3, "field 'etFUnit3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_f_unit3, "field 'ivFUnit3' and method 'onViewClicked'");
    target.ivFUnit3 = Utils.castView(view, R.id.iv_f_unit3, "field 'ivFUnit3'", ImageView.class);
    view2131755680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFRadio3 = Utils.findRequiredViewAsType(source, R.id.et_f_radio3, "field 'etFRadio3'", EditText.class);
    target.etFUnit4 = Utils.findRequiredViewAsType(source, R.id.et_f_unit4, "field 'etFUnit4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_f_unit4, "field 'ivFUnit4' and method 'onViewClicked'");
    target.ivFUnit4 = Utils.castView(view, R.id.iv_f_unit4, "field 'ivFUnit4'", ImageView.class);
    view2131755683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFRadio4 = Utils.findRequiredViewAsType(source, R.id.et_f_radio4, "field 'etFRadio4'", EditText.class);
    // This view is bound as a plain View, without a cast to a more specific type.
    target.llMoreUnits = Utils.findRequiredView(source, R.id.ll_more_units, "field 'llMoreUnits'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.toolbarTitle = null;
    target.llConfirm = null;
    target.tgMutyUnit = null;
    target.etUnit = null;
    target.ivMinUnit = null;
    target.etFUnit0 = null;
    target.ivFUnit0 = null;
    target.etFRadio0 = null;
    target.etFUnit1 = null;
    target.ivFUnit1 = null;
    target.etFRadio1 = null;
    target.etFUnit2 = null;
    target.ivFUnit2 = null;
    target.etFRadio2 = null;
    target.etFUnit3 = null;
    target.ivFUnit3 = null;
    target.etFRadio3 = null;
    target.etFUnit4 = null;
    target.ivFUnit4 = null;
    target.etFRadio4 = null;
    target.llMoreUnits = null;

    // Listeners are removed before the fields are cleared, so the views stop holding anonymous
    // listeners that point at the activity. Each field is null after the first unbind, so unbind
    // may run only once.
    view2131755145.setOnClickListener(null);
    view2131755145 = null;
    view2131755338.setOnClickListener(null);
    view2131755338 = null;
    view2131755671.setOnClickListener(null);
    view2131755671 = null;
    view2131755674.setOnClickListener(null);
    view2131755674 = null;
    view2131755677.setOnClickListener(null);
    view2131755677 = null;
    view2131755680.setOnClickListener(null);
    view2131755680 = null;
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
  }
}
