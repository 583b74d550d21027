package com.ixdera.xzj.mvp.activity.finance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Binds the view fields of RefBillsActivity to the given source view. There are no listeners, so
 * unbind only clears the fields.
 */
public class RefBillsActivity_ViewBinding<T extends RefBillsActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public RefBillsActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup is required, so a missing id or a view of another type fails here, naming the
    // field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind() clears this.target.
    T target = this.target;
    super.unbind();

    target.toolbarTitle = null;
    target.lv = null;
  }
}
