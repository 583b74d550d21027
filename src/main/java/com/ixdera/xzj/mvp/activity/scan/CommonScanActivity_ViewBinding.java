/*
 * Binds the scan screen's image and hint views onto its activity after the base binding runs, and
 * nulls both fields on unbind so the activity no longer holds them.
 */
package com.ixdera.xzj.mvp.activity.scan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public final class CommonScanActivity_ViewBinding extends BaseActivity_ViewBinding<CommonScanActivity> {
  @UiThread
  public CommonScanActivity_ViewBinding(CommonScanActivity target, View source) {
    super(target, source);

    target.scan_image = Utils.findRequiredViewAsType(source, R.id.scan_image, "field 'scan_image'", ImageView.class);
    target.scan_hint = Utils.findRequiredViewAsType(source, R.id.scan_hint, "field 'scan_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    // Captured before the base unbind runs, so the two fields below can still be cleared through
    // this local reference.
    CommonScanActivity target = this.target;
    super.unbind();

    target.scan_image = null;
    target.scan_hint = null;
  }
}
