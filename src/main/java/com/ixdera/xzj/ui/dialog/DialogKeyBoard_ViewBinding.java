/*
 * Binds the keyboard dialog's views and click handlers through ButterKnife, then releases them
 * again. The constructor looks up each view by resource id in the source view and assigns it to
 * the matching field of the target. It also wires click listeners: tv_0 to tv_9 and tv_dot pass
 * the clicked TextView to onKeyboardClick, tv_c calls clear, and the delete image calls delete.
 * The clickable views are also kept in fields of this object, so unbind can detach their listeners
 * after nulling the target's fields. Unbind may run only once per binding.
 */
package com.ixdera.xzj.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;

public class DialogKeyBoard_ViewBinding<T extends DialogKeyBoard> implements Unbinder {
  /**
   * The bound dialog. Unbind sets it to null, and that is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener. The other ...View fields serve the
   * same purpose for their keys.
   */
  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View tv4View;

  private View tv5View;

  private View tv6View;

  private View tv7View;

  private View tv8View;

  private View tv9View;

  private View tvDotView;

  private View tv0View;

  private View tvCView;

  private View ivDeleteKeyboardView;

  @UiThread
  public DialogKeyBoard_ViewBinding(final T target, View source) {
    this.target = target;

    // These four views are only assigned. No listener is attached to them here.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // Fetched as a plain View first, so the same reference can be cast into the field and also
    // stored for unbind. The description names the click method as well, so a failure message
    // points at both uses.
    View view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onKeyboardClick'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1View = view;
    // ButterKnife's debouncing listener ignores further clicks until the re-enable it posts to the
    // main thread has run. So a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView so onKeyboardClick receives the key that
        // was pressed. It throws IllegalStateException if the view is of another type.
        target.onKeyboardClick(Utils.<TextView>castParam(p0, "doClick", 0, "onKeyboardClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onKeyboardClick'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardClick(Utils.<TextView>castParam(p0, "doClick", 0, "onKeyboardClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onKeyboardClick'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardClick(Utils.<TextView>castParam(p0, "doClick", 0, "onKeyboardClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onKeyboardClick'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardClick(Utils.<TextView>castParam(p0, "doClick", 0, "onKeyboardClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onKeyboardClick'");
    target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardClick(Utils.<TextView>castParam(p0, "doClick", 0, "onKeyboardClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'onKeyboardClick'");
    target.tv6 = Utils.castView(view, R.id.tv_6, "field 'tv6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardClick(Utils.<TextView>castParam(p0, "doClick", 0, "onKeyboardClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'onKeyboardClick'");
    target.tv7 = Utils.castView(view, R.id.tv_7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardClick(Utils.<TextView>castParam(p0, "doClick", 0, "onKeyboardClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_8, "field 'tv8' and method 'onKeyboardClick'");
    target.tv8 = Utils.castView(view, R.id.tv_8, "field 'tv8'", TextView.class);
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardClick(Utils.<TextView>castParam(p0, "doClick", 0, "onKeyboardClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_9, "field 'tv9' and method 'onKeyboardClick'");
    target.tv9 = Utils.castView(view, R.id.tv_9, "field 'tv9'", TextView.class);
    tv9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardClick(Utils.<TextView>castParam(p0, "doClick", 0, "onKeyboardClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dot, "field 'tvDot' and method 'onKeyboardClick'");
    target.tvDot = Utils.castView(view, R.id.tv_dot, "field 'tvDot'", TextView.class);
    tvDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardClick(Utils.<TextView>castParam(p0, "doClick", 0, "onKeyboardClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_0, "field 'tv0' and method 'onKeyboardClick'");
    target.tv0 = Utils.castView(view, R.id.tv_0, "field 'tv0'", TextView.class);
    tv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardClick(Utils.<TextView>castParam(p0, "doClick", 0, "onKeyboardClick", 0));
      }
    });
    // Unlike the keys above, C and the delete image call handlers that take no argument, so the
    // clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_c, "field 'tvC' and method 'clear'");
    target.tvC = Utils.castView(view, R.id.tv_c, "field 'tvC'", TextView.class);
    tvCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_keyboard, "field 'ivDeleteKeyboard' and method 'delete'");
    target.ivDeleteKeyboard = Utils.castView(view, R.id.iv_delete_keyboard, "field 'ivDeleteKeyboard'", ImageView.class);
    ivDeleteKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // tvOk is bound without a listener in this class.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first, so the null check and the clearing below work on one snapshot.
    T target = this.target;
    // A second unbind, after this.target was nulled, fails here with a clear message instead of a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the dialog drop its view references once it is unbound.
    target.ivDelete = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ll = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tvDot = null;
    target.tv0 = null;
    target.tvC = null;
    target.ivDeleteKeyboard = null;
    target.tvOk = null;

    // Each listener holds the target. Removing the listener and then nulling the stored view
    // breaks the link from the view tree back to the dialog.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv8View.setOnClickListener(null);
    tv8View = null;
    tv9View.setOnClickListener(null);
    tv9View = null;
    tvDotView.setOnClickListener(null);
    tvDotView = null;
    tv0View.setOnClickListener(null);
    tv0View = null;
    tvCView.setOnClickListener(null);
    tvCView = null;
    ivDeleteKeyboardView.setOnClickListener(null);
    ivDeleteKeyboardView = null;

    // Cleared last. Its null value marks the binding as released for the check at the top.
    this.target = null;
  }
}
