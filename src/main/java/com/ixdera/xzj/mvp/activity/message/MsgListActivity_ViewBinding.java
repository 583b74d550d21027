package com.ixdera.xzj.mvp.activity.message;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Binds the view fields of MsgListActivity to the given source view. There are no listeners, so
 * unbind only clears the fields.
 */
public class MsgListActivity_ViewBinding<T extends MsgListActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public MsgListActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Required lookups: a layout without one of these ids throws while binding.
    target.lvMsg = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lvMsg'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.lvMsg = null;
    target.toolbar = null;
  }
}
