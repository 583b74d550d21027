/*
 * Binds the order edit screen's views to fields of the target activity, sends clicks on seven of
 * them to the target's onViewClicked, and reverses all of this in unbind. The constructor looks
 * each view up by id inside source and casts it to the field's type. For clickable views it also
 * keeps the view in a private field, so unbind can remove the listener later. The constructor must
 * finish before unbind runs. After unbind every stored view field is null, so unbind is meant to
 * run once.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.format.FormatTextView;

/**
 * Each private View field holds one clickable view found in the constructor. unbind needs them to
 * detach the click listeners, because by then the target's own fields have already been nulled.
 */
public class NOrderEditActivity_ViewBinding<T extends NOrderEditActivity> extends BaseActivity_ViewBinding<T> {
    private View view2131755180;
    private View view2131755202;
    private View view2131755203;
    private View view2131755204;
    private View view2131755200;
    private View view2131755208;
    private View view2131755289;

    @UiThread
    public NOrderEditActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        target.tvReceiverTel = Utils.findRequiredViewAsType(source, R.id.tv_receiver_tel, "field 'tvReceiverTel'", TextView.class);
        target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
        View view;
        // For clickable views the lookup and the cast are separate steps. findRequiredView returns
        // the plain View, which is both cast into the target field and kept for listener removal.
        // The description names both the field and the handler so error messages can point at
        // either.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAds' and method 'onViewClicked'");
        target.llAds = Utils.castView(view, R.id.ll_address, "field 'llAds'", LinearLayout.class);
        view2131755180 = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a rapid double tap gives one call. All
        // seven clickable views forward to the same onViewClicked and pass along the view that was
        // clicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSuppler = Utils.findRequiredViewAsType(source, R.id.tv_suppler, "field 'tvSuppler'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
        target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
        view2131755202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvItems = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItems'", SlideListView.class);
        // The field tvs_type is bound to the view with id tv_send_type. The quoted string appears
        // only in error messages.
        target.tvs_type = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvs_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
        target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        view2131755203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvArrivalDate = Utils.findRequiredViewAsType(source, R.id.tv_arrival_date, "field 'tvArrivalDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_arrival_date, "field 'rlArrivalDate' and method 'onViewClicked'");
        target.rlArrivalDate = Utils.castView(view, R.id.rl_arrival_date, "field 'rlArrivalDate'", RelativeLayout.class);
        view2131755204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTips = Utils.findRequiredViewAsType(source, R.id.et_order_msg, "field 'etTips'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_order_ok, "field 'tvOrderOk' and method 'onViewClicked'");
        target.tvOrderOk = Utils.castView(view, R.id.tv_order_ok, "field 'tvOrderOk'", TextView.class);
        view2131755200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_item_size, "field 'tvNum'", TextView.class);
        // These lookups cast to FormatTextView. The views under these ids must be that class or a
        // subclass, otherwise castView raises an IllegalStateException.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvMoney'", FormatTextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.ftv_atc_Amt_foot, "field 'tvPay'", FormatTextView.class);
        target.tvFootNum = Utils.findRequiredViewAsType(source, R.id.ftv_item_num_foot, "field 'tvFootNum'", FormatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_order_save, "field 'tvSave'", TextView.class);
        view2131755208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
        target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        view2131755289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before super.unbind(), so the fields below can still be
        // cleared whatever the base class does with its own target reference.
        T target = this.target;
        super.unbind();

        // Nulling every bound field drops the activity's references to the view hierarchy. Code
        // that reads these fields after unbind will see null.
        target.tvTitle = null;
        target.tvTips = null;
        target.tvReceiver = null;
        target.tvReceiverTel = null;
        target.tvReceiverAddress = null;
        target.llAds = null;
        target.tvSuppler = null;
        target.imgAdd = null;
        target.lvItems = null;
        target.tvs_type = null;
        target.rlType = null;
        target.tvArrivalDate = null;
        target.rlArrivalDate = null;
        target.etTips = null;
        target.tvOrderOk = null;
        target.tvNum = null;
        target.tvMoney = null;
        target.tvPay = null;
        target.tvFootNum = null;
        target.tvSave = null;
        target.llDelete = null;

        // Listeners are removed through the stored views because the target's fields were nulled
        // just above. Removing them stops the anonymous listeners, which capture target, from
        // keeping the activity reachable through the views.
        view2131755180.setOnClickListener(null);
        view2131755180 = null;
        view2131755202.setOnClickListener(null);
        view2131755202 = null;
        view2131755203.setOnClickListener(null);
        view2131755203 = null;
        view2131755204.setOnClickListener(null);
        view2131755204 = null;
        view2131755200.setOnClickListener(null);
        view2131755200 = null;
        view2131755208.setOnClickListener(null);
        view2131755208 = null;
        view2131755289.setOnClickListener(null);
        view2131755289 = null;
    }
}
