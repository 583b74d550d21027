package com.ixdera.xzj.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Finds SplashActivity's one view in the given source view and assigns it to its field; unbind
 * clears it.
 */
public class SplashActivity_ViewBinding<T extends SplashActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'tvTimeCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after super.unbind().
    T target = this.target;
    super.unbind();

    target.tvTimeCount = null;
  }
}
