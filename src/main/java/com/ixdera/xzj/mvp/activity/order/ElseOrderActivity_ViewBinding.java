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
 * Binds the view fields of ElseOrderActivity to the given source view. There are no listeners, so
 * unbind only clears the fields.
 */
public class ElseOrderActivity_ViewBinding<T extends ElseOrderActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ElseOrderActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup is required, so a missing id or a view of another type fails here, naming the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lvOrder'", ListView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbA = Utils.findRequiredViewAsType(source, R.id.rb_a, "field 'rbA'", RadioButton.class);
    target.rbB = Utils.findRequiredViewAsType(source, R.id.rb_b, "field 'rbB'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after super.unbind().
    T target = this.target;
    super.unbind();

    target.toolbar = null;
    target.tvTitle = null;
    target.lvOrder = null;
    target.radioGroup = null;
    target.rbA = null;
    target.rbB = null;
  }
}
