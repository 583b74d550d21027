package com.ixdera.xzj.mvp.activity.order.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Binds the view fields of GroupDetailActivity to the given source view. There are no listeners, so
 * unbind only clears the fields.
 */
public class GroupDetailActivity_ViewBinding<T extends GroupDetailActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public GroupDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_g_name, "field 'tvName'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after super.unbind().
    T target = this.target;
    super.unbind();

    target.tvName = null;
    target.lv = null;
    target.toolbar = null;
  }
}
