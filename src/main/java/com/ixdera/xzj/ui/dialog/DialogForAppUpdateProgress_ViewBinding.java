package com.ixdera.xzj.ui.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * This binds DialogForAppUpdateProgress's views to the given source view, and unbind clears them
 * again.
 */
public class DialogForAppUpdateProgress_ViewBinding<T extends DialogForAppUpdateProgress> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public DialogForAppUpdateProgress_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInstall = Utils.findRequiredViewAsType(source, R.id.tv_install, "field 'tvInstall'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvInstall = null;
    target.progressBar = null;
  }
}
