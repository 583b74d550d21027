/*
 * Wires B_ItemSelectActivity to its layout. The constructor looks up thirteen views by id in
 * source, stores each in the matching activity field, and attaches a debouncing click listener to
 * six of them; every listener forwards the tapped view to the activity's one onViewClicked method.
 * Each view that gets a listener is also kept in a private field, because unbind clears the
 * activity's fields first and then needs its own references to remove those listeners. Binding has
 * to run on the main thread against a layout that holds every id, and after unbind the activity's
 * view fields are null and the views no longer call back.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.format.FormatTextView;

/**
 * This binds B_ItemSelectActivity's views and listeners to the given source view, and unbind
 * reverses all of it.
 */
public class B_ItemSelectActivity_ViewBinding<T extends B_ItemSelectActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept so unbind can take their listeners off again.
   */
  private View viewLlIoPrice;

  private View viewFlIoNumber;

  private View viewRbMerge;

  private View viewRbGroup;

  private View viewLlFinish;

  private View viewRbSearch;

  /**
   * Views may be touched only on the main thread; target is final because each anonymous listener
   * below captures it and calls it long after the constructor has returned.
   */
  @UiThread
  public B_ItemSelectActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // One temporary serves every clickable view, so each value has to be copied into its own view
    // field before the next findRequiredView overwrites it, or unbind could not reach that view.
    View view;
    // Required lookups: a layout without one of these ids throws while binding.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvAmtTxt = Utils.findRequiredViewAsType(source, R.id.tv_amt_txt, "field 'tvAmtTxt'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", FormatTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", FormatTextView.class);
    // Clickable views are found as plain Views and then cast, since the untyped view is what gets
    // the listener and is kept for unbind; the description names both the field and the method, so
    // a missing id reports both.
    view = Utils.findRequiredView(source, R.id.ll_io_price, "field 'llIoPrice' and method 'onViewClicked'");
    target.llIoPrice = Utils.castView(view, R.id.ll_io_price, "field 'llIoPrice'", LinearLayout.class);
    viewLlIoPrice = view;
    // The debouncing listener drops a second tap that arrives before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, which is the only thing onViewClicked gets to tell the
        // six sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_io_number, "field 'flIoNumber' and method 'onViewClicked'");
    target.flIoNumber = Utils.castView(view, R.id.fl_io_number, "field 'flIoNumber'", FrameLayout.class);
    viewFlIoNumber = view;
    // Butter Knife's debounce flag is shared by all of its listeners, so a tap here in the same
    // frame as a tap on llIoPrice is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_merge, "field 'rbMerge' and method 'onViewClicked'");
    // If rb_merge were some other widget type in the layout, castView would throw and name field
    // 'rbMerge' in the message.
    target.rbMerge = Utils.castView(view, R.id.rb_merge, "field 'rbMerge'", RadioButton.class);
    viewRbMerge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_group, "field 'rbGroup' and method 'onViewClicked'");
    target.rbGroup = Utils.castView(view, R.id.rb_group, "field 'rbGroup'", RadioButton.class);
    viewRbGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    viewLlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rbFav is bound as a field only: unlike rbMerge, rbGroup and rbSearch it gets no listener
    // here, so taps on it never reach onViewClicked.
    target.rbFav = Utils.findRequiredViewAsType(source, R.id.rb_fav, "field 'rbFav'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rb_search, "field 'rbSearch' and method 'onViewClicked'");
    target.rbSearch = Utils.castView(view, R.id.rb_search, "field 'rbSearch'", RadioButton.class);
    viewRbSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The nulling below runs on this captured reference, not on this.target.
    T target = this.target;
    super.unbind();

    // From here on, any activity code that still runs and reads these fields gets null.
    target.lv = null;
    target.toolbarTitle = null;
    target.tvAmtTxt = null;
    target.tvTotalPrice = null;
    target.tvNumber = null;
    target.llIoPrice = null;
    target.flIoNumber = null;
    target.llBottom = null;
    target.rbMerge = null;
    target.rbGroup = null;
    target.llFinish = null;
    target.rbFav = null;
    target.rbSearch = null;

    // Listeners are removed so the views no longer reference the target.
    viewLlIoPrice.setOnClickListener(null);
    // unbind is meant to run once per binding: these fields are null afterwards, so a second call
    // would fail at the latest at the first setOnClickListener.
    viewLlIoPrice = null;
    viewFlIoNumber.setOnClickListener(null);
    viewFlIoNumber = null;
    viewRbMerge.setOnClickListener(null);
    viewRbMerge = null;
    viewRbGroup.setOnClickListener(null);
    viewRbGroup = null;
    viewLlFinish.setOnClickListener(null);
    viewLlFinish = null;
    viewRbSearch.setOnClickListener(null);
    viewRbSearch = null;
  }
}
