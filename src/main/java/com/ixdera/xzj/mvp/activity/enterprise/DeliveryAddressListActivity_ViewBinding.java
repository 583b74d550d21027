package com.ixdera.xzj.mvp.activity.enterprise;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Looks up DeliveryAddressListActivity's views in the given source view and routes clicks on
 * adsAddBtn to onViewClicked. unbind undoes both.
 */
public class DeliveryAddressListActivity_ViewBinding<T extends DeliveryAddressListActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can take the click listener off again.
   */
  private View viewAdsAddBtn;

  @UiThread
  public DeliveryAddressListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.ads_add_btn, "field 'adsAddBtn' and method 'onViewClicked'");
    target.adsAddBtn = Utils.castView(view, R.id.ads_add_btn, "field 'adsAddBtn'", Button.class);
    viewAdsAddBtn = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind() clears this.target.
    T target = this.target;
    super.unbind();

    target.lv = null;
    target.contentView = null;
    target.adsAddBtn = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // The listener is removed through the kept view, since the target field may already be null.
    viewAdsAddBtn.setOnClickListener(null);
    viewAdsAddBtn = null;
  }
}
