package com.ixdera.xzj.mvp.activity.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Binds the view fields of OrderListActivity to the given source view. There are no listeners, so
 * unbind only clears the fields.
 */
public class OrderListActivity_ViewBinding<T extends OrderListActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public OrderListActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Required lookups: a layout without one of these ids throws while binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbA = Utils.findRequiredViewAsType(source, R.id.rb_a, "field 'rbA'", RadioButton.class);
    target.rbB = Utils.findRequiredViewAsType(source, R.id.rb_b, "field 'rbB'", RadioButton.class);
    target.rbC = Utils.findRequiredViewAsType(source, R.id.rb_c, "field 'rbC'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lvOrder'", ListView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind() clears this.target.
    T target = this.target;
    super.unbind();

    target.toolbar = null;
    target.tvTitle = null;
    target.rbA = null;
    target.rbB = null;
    target.rbC = null;
    target.radioGroup = null;
    target.lvOrder = null;
  }
}
