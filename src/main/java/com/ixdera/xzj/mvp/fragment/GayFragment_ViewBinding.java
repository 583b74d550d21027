/*
 * Finds the four views the fragment marks with @BindView in the inflated layout and assigns them
 * to its fields; unbind nulls those fields and may run only once, throwing on a second call.
 */
package com.ixdera.xzj.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.MultipleStatusView;

public class GayFragment_ViewBinding<T extends GayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GayFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has the
    // wrong type, so a layout change fails here at bind time instead of as a null field later.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.gay_lv, "field 'listView'", ListView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusView = null;
    target.listView = null;
    target.radioGroup = null;
    target.xRefreshView = null;

    this.target = null;
  }
}
