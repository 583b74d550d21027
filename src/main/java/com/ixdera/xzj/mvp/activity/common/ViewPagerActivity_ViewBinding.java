/*
 * Looks up the title, month title and month pager views by id and stores them in a
 * ViewPagerActivity; unbind() clears the same three fields. No click listeners are wired, so
 * nothing else needs detaching.
 */
package com.ixdera.xzj.mvp.activity.common;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class ViewPagerActivity_ViewBinding<T extends ViewPagerActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ViewPagerActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if its id is missing or has another view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMonthTitle = Utils.findRequiredViewAsType(source, R.id.tvMonthTitle, "field 'tvMonthTitle'", TextView.class);
    target.vpMonth = Utils.findRequiredViewAsType(source, R.id.vpMonth, "field 'vpMonth'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvMonthTitle = null;
    target.vpMonth = null;
  }
}
