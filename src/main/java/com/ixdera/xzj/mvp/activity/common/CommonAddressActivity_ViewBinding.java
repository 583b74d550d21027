/*
 * Finds the address ListView in the inflated layout and assigns it to the activity's lvAddress
 * field; unbind sets that field back to null after the base binding has unbound.
 */
package com.ixdera.xzj.mvp.activity.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class CommonAddressActivity_ViewBinding<T extends CommonAddressActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public CommonAddressActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.lvAddress = null;
  }
}
