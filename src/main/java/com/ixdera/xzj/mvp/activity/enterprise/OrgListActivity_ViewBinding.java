package com.ixdera.xzj.mvp.activity.enterprise;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Binds the view fields of OrgListActivity to the given source view. There are no listeners, so
 * unbind only clears the fields.
 */
public class OrgListActivity_ViewBinding<T extends OrgListActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public OrgListActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup is required, so a missing id or a view of another type fails here, naming the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvEntOrg = Utils.findRequiredViewAsType(source, R.id.lv_ent_org, "field 'lvEntOrg'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.toolbar = null;
    target.lvEntOrg = null;
  }
}
