/*
 * Looks up B_GroupSelectActivity's toolbar, search, count, list and bottom-bar views in the given
 * source view and stores them in the activity's fields. Clicks on four views are sent to the
 * activity's onViewClicked, which receives the clicked view. The constructor has to run after the
 * layout holding these ids exists, because every lookup is required and throws otherwise. unbind
 * first clears the activity's fields and then detaches the four listeners through the view
 * references this class keeps.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.format.FormatTextView;

/**
 * Binds B_GroupSelectActivity's views to the given source view and routes clicks on four of them to
 * onViewClicked; unbind reverses all of it.
 */
public class B_GroupSelectActivity_ViewBinding<T extends B_GroupSelectActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept so unbind can take their listeners off again.
   */
  private View viewIvSearch;

  private View viewFlIoNumber;

  private View viewLlFinish;

  private View viewTvItem;

  @UiThread
  public B_GroupSelectActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up once untyped, so the same reference can serve as the field, the
    // listener holder and the kept reference; castView then throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.iv_search, "field 'imgSearch'", ImageView.class);
    viewIvSearch = view;
    // Every listener passes the clicked view p0, so onViewClicked has to tell the four sources
    // apart by the view itself, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare the project's FormatTextView at tv_number, or the typed lookup
    // fails.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", FormatTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_io_number, "field 'flIoNumber' and method 'onViewClicked'");
    target.flIoNumber = Utils.castView(view, R.id.fl_io_number, "field 'flIoNumber'", FrameLayout.class);
    viewFlIoNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    viewLlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // tv_item is bound only for its click and gets no activity field, so viewTvItem is the only
    // reference that unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.tv_item, "method 'onViewClicked'");
    viewTvItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the field clearing below does not
    // depend on this.target afterwards.
    T target = this.target;
    super.unbind();

    target.toolbar = null;
    target.imgSearch = null;
    target.tvNumber = null;
    target.flIoNumber = null;
    target.etSearch = null;
    target.llBottom = null;
    target.llFinish = null;
    target.lv = null;

    // The listeners are removed through the kept views, since the target fields are already null.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewFlIoNumber.setOnClickListener(null);
    viewFlIoNumber = null;
    viewLlFinish.setOnClickListener(null);
    viewLlFinish = null;
    viewTvItem.setOnClickListener(null);
    viewTvItem = null;
  }
}
