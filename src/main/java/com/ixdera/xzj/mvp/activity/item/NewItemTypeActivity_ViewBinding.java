/*
 * Binds NewItemTypeActivity's annotated fields to views found under a source view. Each lookup is
 * required and fails with the given description if the id is absent. The three clickable views get
 * debouncing listeners that forward to onViewClicked, and their references are kept so unbind can
 * detach those listeners after clearing the target's view fields.
 */
package com.ixdera.xzj.mvp.activity.item;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class NewItemTypeActivity_ViewBinding<T extends NewItemTypeActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View llDisableView;
    private View llConfirmView;
    private View tvParentTypeView;

    @UiThread
    public NewItemTypeActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        View view;
        // The description string names both the field and the click method; it is used in the
        // error if the view is missing.
        view = Utils.findRequiredView(source, R.id.ll_disable, "field 'llDisable' and method 'onViewClicked'");
        target.llDisable = Utils.castView(view, R.id.ll_disable, "field 'llDisable'", LinearLayout.class);
        llDisableView = view;
        // DebouncingOnClickListener ignores a click that arrives too soon after another, then
        // calls doClick, which forwards to the activity's shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
        target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
        llConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etTypeName = Utils.findRequiredViewAsType(source, R.id.et_type_name, "field 'etTypeName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_parent_type, "field 'tvParentType' and method 'onViewClicked'");
        target.tvParentType = Utils.castView(view, R.id.tv_parent_type, "field 'tvParentType'", TextView.class);
        tvParentTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
        target.tgRate = Utils.findRequiredViewAsType(source, R.id.tg_rate, "field 'tgRate'", ToggleButton.class);
    }

    @Override
    public void unbind() {
        // The target is cached locally before super.unbind(), so the fields below can still be
        // cleared through it.
        T target = this.target;
        super.unbind();

        target.toolbarTitle = null;
        target.llDisable = null;
        target.llConfirm = null;
        target.etTypeName = null;
        target.tvParentType = null;
        target.etMark = null;
        target.tgRate = null;

        // Removing the listeners stops these views from keeping the anonymous listeners, and
        // through them the activity, reachable.
        llDisableView.setOnClickListener(null);
        llDisableView = null;
        llConfirmView.setOnClickListener(null);
        llConfirmView = null;
        tvParentTypeView.setOnClickListener(null);
        tvParentTypeView = null;
    }
}
