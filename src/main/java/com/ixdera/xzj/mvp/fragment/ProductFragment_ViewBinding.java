/*
 * Binds ProductFragment's @BindView fields. The constructor finds each id in the root view, checks
 * its type and assigns it to the fragment, and unbind sets every one of those fields and the
 * stored target back to null.
 */
package com.ixdera.xzj.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.MultipleStatusView;

/**
 * Generic over subclasses of ProductFragment, so a subclass can reuse these bindings.
 */
public class ProductFragment_ViewBinding<T extends ProductFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.rbTagMulti = Utils.findRequiredViewAsType(source, R.id.rb_tag_multi, "field 'rbTagMulti'", RadioButton.class);
    target.rbTagSale = Utils.findRequiredViewAsType(source, R.id.rb_tag_sale, "field 'rbTagSale'", RadioButton.class);
    target.rbTagNew = Utils.findRequiredViewAsType(source, R.id.rb_tag_new, "field 'rbTagNew'", RadioButton.class);
    target.rbTagPrice = Utils.findRequiredViewAsType(source, R.id.rb_tag_price, "field 'rbTagPrice'", RadioButton.class);
    target.rgOrderTag = Utils.findRequiredViewAsType(source, R.id.rg_order_tag, "field 'rgOrderTag'", RadioGroup.class);
    target.lvItem = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lvItem'", ListView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'xRefreshView'", XRefreshView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.btnType = Utils.findRequiredViewAsType(source, R.id.btn_type_menu, "field 'btnType'", ImageButton.class);
    target.tvSeach1 = Utils.findRequiredViewAsType(source, R.id.tv_seach1, "field 'tvSeach1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbTagMulti = null;
    target.rbTagSale = null;
    target.rbTagNew = null;
    target.rbTagPrice = null;
    target.rgOrderTag = null;
    target.lvItem = null;
    target.xRefreshView = null;
    target.mStatusView = null;
    target.btnType = null;
    target.tvSeach1 = null;

    // A null target marks this binding as released.
    this.target = null;
  }
}
