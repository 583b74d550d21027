/*
 * Binds views from an inflated layout to fields of a NewOtherInWareActivity and wires its click
 * handling. The constructor looks up each view by resource id, casts it, and stores it in a field
 * of the target. Seven of these views also get a debounced click listener that passes the clicked
 * view to target.onViewClicked, and they are kept in the private fields at the bottom so their
 * listeners can be detached later. Construction must come before the activity reads its view
 * fields; after unbind those fields and the listeners are cleared.
 */
package com.ixdera.xzj.mvp.activity.order.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.format.FormatTextView;

/**
 * Generic in T so the same binding also serves subclasses of NewOtherInWareActivity, inheriting
 * whatever BaseActivity_ViewBinding binds for the shared base screen.
 */
public class NewOtherInWareActivity_ViewBinding<T extends NewOtherInWareActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public NewOtherInWareActivity_ViewBinding(final T target, View source) {
        // The superclass binds its own views first, so the base part of the target is ready before
        // this screen's fields are set.
        super(target, source);

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent from the layout or the view has a different type, so a layout change that drops a
        // view shows up at bind time rather than as a later null.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // Clickable views are fetched as a plain View first, because the same object is needed
        // both as a typed field on the target and as the holder of the listener.
        View view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
        target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        // Kept so unbind can detach this listener without going through the target's field, which
        // it nulls first.
        llDeleteView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven clickable views share this one handler; the passed view tells
                // onViewClicked which one was tapped.
                target.onViewClicked(p0);
            }
        });
        target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ware, "field 'llWare' and method 'onViewClicked'");
        target.llWare = Utils.castView(view, R.id.ll_ware, "field 'llWare'", LinearLayout.class);
        llWareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCus = Utils.findRequiredViewAsType(source, R.id.tv_cus, "field 'tvCus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_item, "field 'llAddItem' and method 'onViewClicked'");
        target.llAddItem = Utils.castView(view, R.id.ll_add_item, "field 'llAddItem'", LinearLayout.class);
        llAddItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as the custom SlideListView type, so the activity can use its own methods, not
        // just those of a plain list view.
        target.lvItems = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItems'", SlideListView.class);
        target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
        target.tvAmtStr = Utils.findRequiredViewAsType(source, R.id.tv_amt_str, "field 'tvAmtStr'", TextView.class);
        target.ftvItemsAmt = Utils.findRequiredViewAsType(source, R.id.ftv_items_Amt, "field 'ftvItemsAmt'", FormatTextView.class);
        target.tvCvStr = Utils.findRequiredViewAsType(source, R.id.tv_cv_str, "field 'tvCvStr'", TextView.class);
        target.tvCusVen = Utils.findRequiredViewAsType(source, R.id.tv_cus_ven, "field 'tvCusVen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cus_ven, "field 'llCusVen' and method 'onViewClicked'");
        target.llCusVen = Utils.castView(view, R.id.ll_cus_ven, "field 'llCusVen'", LinearLayout.class);
        llCusVenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
        target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        llDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBackupMsg = Utils.findRequiredViewAsType(source, R.id.et_backup_msg, "field 'etBackupMsg'", EditText.class);
        target.tvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomText'", TextView.class);
        target.ftvItemQtyFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_qty_foot, "field 'ftvItemQtyFoot'", FormatTextView.class);
        target.ftvItemActualFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_actual_foot, "field 'ftvItemActualFoot'", FormatTextView.class);
        target.llActualAmt = Utils.findRequiredViewAsType(source, R.id.ll_actual_amt, "field 'llActualAmt'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_io_ware is the last clickable view wired here, and like the others it is stored for
        // removal in unbind.
        view = Utils.findRequiredView(source, R.id.tv_io_ware, "field 'tvIoWare' and method 'onViewClicked'");
        target.tvIoWare = Utils.castView(view, R.id.tv_io_ware, "field 'tvIoWare'", TextView.class);
        tvIoWareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the clearing below still reaches the activity
        // even if the superclass drops its own reference.
        T target = this.target;
        super.unbind();

        // Nulling each field lets the detached layout be collected while the activity object may
        // still be alive.
        target.toolbarTitle = null;
        target.llDelete = null;
        target.tvWare = null;
        target.llWare = null;
        target.tvCus = null;
        target.llAddItem = null;
        target.lvItems = null;
        target.tvQty = null;
        target.tvAmtStr = null;
        target.ftvItemsAmt = null;
        target.tvCvStr = null;
        target.tvCusVen = null;
        target.llCusVen = null;
        target.tvDate = null;
        target.llDate = null;
        target.etBackupMsg = null;
        target.tvBottomText = null;
        target.ftvItemQtyFoot = null;
        target.ftvItemActualFoot = null;
        target.llActualAmt = null;
        target.tvSave = null;
        target.tvIoWare = null;

        // Each listener is an anonymous class that captures target, so it is removed as well as
        // the stored view reference.
        llDeleteView.setOnClickListener(null);
        llDeleteView = null;
        llWareView.setOnClickListener(null);
        llWareView = null;
        llAddItemView.setOnClickListener(null);
        llAddItemView = null;
        llCusVenView.setOnClickListener(null);
        llCusVenView = null;
        llDateView.setOnClickListener(null);
        llDateView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvIoWareView.setOnClickListener(null);
        tvIoWareView = null;
    }

    /**
     * One field for each view that got a click listener, and only those, matching the seven
     * listeners set in the constructor.
     */
    private View llDeleteView;
    private View llWareView;
    private View llAddItemView;
    private View llCusVenView;
    private View llDateView;
    private View tvSaveView;
    private View tvIoWareView;
}
