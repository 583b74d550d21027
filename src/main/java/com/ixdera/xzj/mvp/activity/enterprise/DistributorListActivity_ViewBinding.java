/*
 * Binds DistributorListActivity's views for ButterKnife. After the base class binds its own views,
 * the constructor looks up the required ListView by id and sets lvDistributor. unbind runs the
 * base unbind and then clears that field.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class DistributorListActivity_ViewBinding<T extends DistributorListActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public DistributorListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.lvDistributor = Utils.findRequiredViewAsType(source, R.id.lv_distributor, "field 'lvDistributor'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.lvDistributor = null;
  }
}
