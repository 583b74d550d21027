package com.ixdera.xzj.mvp.activity.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Binds the view fields of MemberSelectActivity to the given source view. There are no listeners,
 * so unbind only clears the fields.
 */
public class MemberSelectActivity_ViewBinding<T extends MemberSelectActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public MemberSelectActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvMember = Utils.findRequiredViewAsType(source, R.id.lv_select, "field 'lvMember'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.toolbar = null;
    target.lvMember = null;
  }
}
