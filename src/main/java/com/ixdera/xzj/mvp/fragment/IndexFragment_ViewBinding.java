/*
 * Connects an IndexFragment to its inflated layout: the constructor looks up each required view by
 * id, casts it and stores it in the fragment's fields. It also attaches debounced click listeners
 * that forward taps on the time label, the date label and the message area to the fragment's
 * onClick. unbind reverses this, clearing the fields and detaching the three listeners; it works
 * once only, since a second call finds target null and throws.
 */
package com.ixdera.xzj.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.PageIndicatorView;
import com.ixdera.xzj.ui.PageRecyclerView;

public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields exist only so unbind can remove the click listeners it set.
   */
  private View view2131755508;

  private View view2131755509;

  private View view2131755515;

  @UiThread
  public IndexFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.pageRecy = Utils.findRequiredViewAsType(source, R.id.index_page_recy, "field 'pageRecy'", PageRecyclerView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'indicatorView'", PageIndicatorView.class);
    target.msgRecy = Utils.findRequiredViewAsType(source, R.id.index_msg_recy, "field 'msgRecy'", RecyclerView.class);
    target.menuRecy = Utils.findRequiredViewAsType(source, R.id.index_menu_recy, "field 'menuRecy'", RecyclerView.class);
    // Clickable views are found untyped first so the same reference can be cast into the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.index_tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.index_tv_time, "field 'tvTime'", TextView.class);
    view2131755508 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so one burst of taps opens one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.index_tv_date, "field 'tvDate'", TextView.class);
    view2131755509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_view, "field 'viewMsg' and method 'onClick'");
    // No cast is needed here because viewMsg is declared as a plain View.
    target.viewMsg = view;
    view2131755515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMsgTip = Utils.findRequiredViewAsType(source, R.id.msg_tip, "field 'tvMsgTip'", TextView.class);
    target.imgXzj = Utils.findRequiredViewAsType(source, R.id.img_xzj, "field 'imgXzj'", ImageView.class);
    target.imgYpsx = Utils.findRequiredViewAsType(source, R.id.img_ypsx, "field 'imgYpsx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the bindings have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pageRecy = null;
    target.indicatorView = null;
    target.msgRecy = null;
    target.menuRecy = null;
    target.tvTime = null;
    target.tvDate = null;
    target.rlMsg = null;
    target.viewMsg = null;
    target.tvMsgTip = null;
    target.imgXzj = null;
    target.imgYpsx = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment once the views are
    // released.
    view2131755508.setOnClickListener(null);
    view2131755508 = null;
    view2131755509.setOnClickListener(null);
    view2131755509 = null;
    view2131755515.setOnClickListener(null);
    view2131755515 = null;

    this.target = null;
  }
}
