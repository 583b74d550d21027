package com.ixdera.xzj.mvp.activity.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Finds Cus_SupSelectActivity's 4 views in the given source view and assigns them to its fields;
 * unbind clears them.
 */
public class Cus_SupSelectActivity_ViewBinding<T extends Cus_SupSelectActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public Cus_SupSelectActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup is required, so a missing id or a view of another type fails here, naming the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_select, "field 'listView'", ListView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.toolbar = null;
    target.listView = null;
    target.xRefreshView = null;
  }
}
