package com.ixdera.xzj.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;

/**
 * Binds the view fields of DialogForAppUpdate to the given source view. There are no listeners, so
 * unbind only clears the fields.
 */
public class DialogForAppUpdate_ViewBinding<T extends DialogForAppUpdate> implements Unbinder {
  protected T target;

  @UiThread
  public DialogForAppUpdate_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btUpdate = Utils.findRequiredViewAsType(source, R.id.bt_update, "field 'btUpdate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btUpdate = null;

    this.target = null;
  }
}
