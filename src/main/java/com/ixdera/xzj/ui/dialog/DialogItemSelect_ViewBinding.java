/*
 * Binds the views of a DialogItemSelect layout to the dialog's fields and routes their events to
 * its methods. The constructor looks up each view by id under source, casts it to the field's type
 * and stores it on the target. The four FormatEditText inputs forward focus changes to
 * focusChange; the keypad keys forward clicks to onKeyboardClick, clear, delete, add and
 * calculate, and llHide forwards clicks to hideKeyBoard. Every view given a listener is also kept
 * in a private field so unbind can detach it. unbind may run once after construction: it nulls
 * every bound field on the target, removes the listeners and drops the target, and a second call
 * throws IllegalStateException.
 */
package com.ixdera.xzj.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.format.FormatEditText;

/**
 * The bound T extends DialogItemSelect, so one binding also serves subclasses; it writes their
 * inherited package-visible fields directly.
 */
public class DialogItemSelect_ViewBinding<T extends DialogItemSelect> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its "already cleared"
     * marker.
     */
    protected T target;

    /**
     * Holds the same object as target.etIoPrice, kept separately because unbind nulls the target's
     * fields before it removes listeners, so these private copies are the only remaining way to
     * reach those views.
     */
    private View etIoPriceView;

    private View etMainNumberView;

    private View etSecNumberView;

    private View etTotalPriceView;

    /**
     * Keeps llHide so its click listener can be removed in unbind.
     */
    private View llHideView;

    /**
     * tv1View through tv0View (including tvDotView) hold the eleven keypad keys that all share the
     * onKeyboardClick listener.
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

    /**
     * The C key, whose listener calls clear with no argument.
     */
    private View tvCView;

    /**
     * The keypad backspace image, distinct from ivDelete, which gets no listener in this class.
     */
    private View ivDeleteKeyboardView;

    private View tvAddView;

    private View tvCalculateView;

    /**
     * source is the root view searched for every id. Each lookup fails at once if the id is
     * missing or the view has the wrong type, and the quoted description names the field and
     * method in that failure. So the layout must contain every id listed here.
     */
    @UiThread
    public DialogItemSelect_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
        target.tvMarkDesc = Utils.findRequiredViewAsType(source, R.id.tv_mark_desc, "field 'tvMarkDesc'", TextView.class);
        // For views that need a listener, the lookup is untyped first so the same View can be both
        // cast into the field and kept for unbind; plain fields use findRequiredViewAsType in one
        // step.
        View view = Utils.findRequiredView(source, R.id.et_io_price, "field 'etIoPrice' and method 'focusChange'");
        target.etIoPrice = Utils.castView(view, R.id.et_io_price, "field 'etIoPrice'", FormatEditText.class);
        etIoPriceView = view;
        // castParam narrows the View the framework passes to the FormatEditText that focusChange
        // expects; p1 is the has-focus flag, passed through unchanged so focusChange sees both
        // gaining and losing focus.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChange(Utils.<FormatEditText>castParam(p0, "onFocusChange", 0, "focusChange", 0), p1);
            }
        });
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", LinearLayout.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
        // Same pattern as etIoPrice; all four number and price fields share the one focusChange
        // handler and are told apart by the view argument.
        view = Utils.findRequiredView(source, R.id.et_main_number, "field 'etMainNumber' and method 'focusChange'");
        target.etMainNumber = Utils.castView(view, R.id.et_main_number, "field 'etMainNumber'", FormatEditText.class);
        etMainNumberView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChange(Utils.<FormatEditText>castParam(p0, "onFocusChange", 0, "focusChange", 0), p1);
            }
        });
        target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_sec_number, "field 'etSecNumber' and method 'focusChange'");
        target.etSecNumber = Utils.castView(view, R.id.et_sec_number, "field 'etSecNumber'", FormatEditText.class);
        etSecNumberView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChange(Utils.<FormatEditText>castParam(p0, "onFocusChange", 0, "focusChange", 0), p1);
            }
        });
        target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tvUnit2'", TextView.class);
        // llFUnit, rlAmt and llContainer are bound as LinearLayout; if the layout's view at that
        // id is not a LinearLayout or subclass, binding fails here.
        target.llFUnit = Utils.findRequiredViewAsType(source, R.id.ll_f_unit, "field 'llFUnit'", LinearLayout.class);
        target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
        // The fourth and last field routed to focusChange.
        view = Utils.findRequiredView(source, R.id.et_total_price, "field 'etTotalPrice' and method 'focusChange'");
        target.etTotalPrice = Utils.castView(view, R.id.et_total_price, "field 'etTotalPrice'", FormatEditText.class);
        etTotalPriceView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChange(Utils.<FormatEditText>castParam(p0, "onFocusChange", 0, "focusChange", 0), p1);
            }
        });
        target.rlAmt = Utils.findRequiredViewAsType(source, R.id.rl_amt, "field 'rlAmt'", LinearLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.productSelectImg = Utils.findRequiredViewAsType(source, R.id.product_select_img, "field 'productSelectImg'", TextView.class);
        target.btnQd = Utils.findRequiredViewAsType(source, R.id.btn_qd, "field 'btnQd'", Button.class);
        // btnQd and rlQd are only bound here; neither gets a listener from this class.
        target.rlQd = Utils.findRequiredViewAsType(source, R.id.rl_qd, "field 'rlQd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_hide, "field 'llHide' and method 'hideKeyBoard'");
        target.llHide = Utils.castView(view, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
        llHideView = view;
        // ButterKnife's debouncing listener drops a click that arrives while a previous debounced
        // click is still pending, and that state is shared by every such listener, so two keys
        // tapped within the same frame can yield one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideKeyBoard();
            }
        });
        // line and line1 are bound as plain View with no cast, so any view type at these ids is
        // accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // Each digit key passes itself to onKeyboardClick, so one handler serves all keys and can
        // read which key was pressed from the TextView it receives.
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onKeyboardClick'");
        target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
        tv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam narrows the clicked View to TextView; a non-TextView at this id would
                // already have failed at castView above.
                target.onKeyboardClick(Utils.<TextView>castParam(p0, "doClick", 0, "onKeyboardClick", 0));
            }
        });
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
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
        // The dot key shares onKeyboardClick with the digits rather than having its own handler.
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
        // Unlike the digit keys, clear, delete, add and calculate take no arguments, so the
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
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'add'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_calculate, "field 'tvCalculate' and method 'calculate'");
        target.tvCalculate = Utils.castView(view, R.id.tv_calculate, "field 'tvCalculate'", TextView.class);
        tvCalculateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.calculate();
            }
        });
        // tvOk, llKeyboard, vrKey, ivDelete, tvNumberStr, etItemMark and llPrice are bound with no
        // listener in this class.
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.llKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'llKeyboard'", LinearLayout.class);
        target.vrKey = Utils.findRequiredViewAsType(source, R.id.vr_key, "field 'vrKey'", RelativeLayout.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageButton.class);
        target.tvNumberStr = Utils.findRequiredViewAsType(source, R.id.tv_number_str, "field 'tvNumberStr'", TextView.class);
        target.etItemMark = Utils.findRequiredViewAsType(source, R.id.et_item_mark, "field 'etItemMark'", EditText.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call, or one after the target was dropped, stops here before touching
        // any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every view field so the dialog no longer holds its views once unbound; any later
        // access to these fields on the target will see null.
        target.tvItemName = null;
        target.tvMarkDesc = null;
        target.etIoPrice = null;
        target.viewTop = null;
        target.tvSpec = null;
        target.view2 = null;
        target.etMainNumber = null;
        target.tvUnit1 = null;
        target.etSecNumber = null;
        target.tvUnit2 = null;
        target.llFUnit = null;
        target.textView6 = null;
        target.etTotalPrice = null;
        target.rlAmt = null;
        target.llContainer = null;
        target.productSelectImg = null;
        target.btnQd = null;
        target.rlQd = null;
        target.llHide = null;
        target.line = null;
        target.tv1 = null;
        target.line1 = null;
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
        target.tvAdd = null;
        target.tvCalculate = null;
        target.tvOk = null;
        target.llKeyboard = null;
        target.vrKey = null;
        target.ivDelete = null;
        target.tvNumberStr = null;
        target.etItemMark = null;
        target.llPrice = null;

        // Each listener captured target, so removing them lets the views stop holding the dialog;
        // this step relies on the private copies because the target's fields were nulled above.
        etIoPriceView.setOnFocusChangeListener(null);
        etIoPriceView = null;
        etMainNumberView.setOnFocusChangeListener(null);
        etMainNumberView = null;
        etSecNumberView.setOnFocusChangeListener(null);
        etSecNumberView = null;
        etTotalPriceView.setOnFocusChangeListener(null);
        etTotalPriceView = null;
        llHideView.setOnClickListener(null);
        llHideView = null;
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
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvCalculateView.setOnClickListener(null);
        tvCalculateView = null;

        // Cleared last, after all views are released, so a repeated call is caught by the guard at
        // the top.
        this.target = null;
    }
}
