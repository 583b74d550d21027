/*
 * Connects ItemDetailActivity's annotated fields to the views with matching ids inside source, and
 * routes taps on ll_confirm and tv_edit_pitem to the activity's onViewClicked. The constructor
 * does every lookup and sets up both listeners in one pass. unbind reverses this by nulling each
 * field and removing both listeners. The two click views are also kept in private fields, because
 * unbind still needs them after the activity's own references are cleared.
 */
package com.ixdera.xzj.mvp.activity.item;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class ItemDetailActivity_ViewBinding<T extends ItemDetailActivity> extends
		BaseActivity_ViewBinding<T> {
	/**
	 * Holds the ll_confirm view so unbind can detach its listener.
	 */
	private View view2131755145;
	/**
	 * Holds the tv_edit_pitem view for the same reason.
	 */
	private View view2131755314;

	@UiThread
	public ItemDetailActivity_ViewBinding(final T target, View source) {
		super(target, source);

		target.toolbarTitle = Utils.findRequiredViewAsType(source,
				R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
		// findRequiredView fails with the given description when the id is missing from the
		// layout, instead of leaving a null field.
		View view = Utils.findRequiredView(source, R.id.ll_confirm,
				"field 'llConfirm' and method 'onViewClicked'");
		target.llConfirm = Utils.castView(view, R.id.ll_confirm,
				"field 'llConfirm'", LinearLayout.class);
		view2131755145 = view;
		// DebouncingOnClickListener drops rapid repeat clicks before forwarding, and onViewClicked
		// adds its own fast-click check for confirm.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvItemName = Utils.findRequiredViewAsType(source,
				R.id.tv_item_name, "field 'tvItemName'", TextView.class);
		target.tvItemType = Utils.findRequiredViewAsType(source,
				R.id.tv_item_type, "field 'tvItemType'", TextView.class);
		target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit,
				"field 'tvUnit'", TextView.class);
		target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit,
				"field 'llUnit'", LinearLayout.class);
		target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec,
				"field 'tvSpec'", TextView.class);
		target.llSpec = Utils.findRequiredViewAsType(source, R.id.ll_spec,
				"field 'llSpec'", LinearLayout.class);
		target.etPurPrice = Utils.findRequiredViewAsType(source,
				R.id.et_pur_price, "field 'etPurPrice'", EditText.class);
		target.etSalPrice = Utils.findRequiredViewAsType(source,
				R.id.et_sal_price, "field 'etSalPrice'", EditText.class);
		target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price,
				"field 'llPrice'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_edit_pitem,
				"field 'tvEditPitem' and method 'onViewClicked'");
		target.tvEditPitem = Utils.castView(view, R.id.tv_edit_pitem,
				"field 'tvEditPitem'", TextView.class);
		view2131755314 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// Copied before super.unbind, so the clearing below works on the same target whatever the
		// base class does with its reference.
		T target = this.target;
		super.unbind();

		target.toolbarTitle = null;
		target.llConfirm = null;
		target.tvItemName = null;
		target.tvItemType = null;
		target.tvUnit = null;
		target.llUnit = null;
		target.tvSpec = null;
		target.llSpec = null;
		target.etPurPrice = null;
		target.etSalPrice = null;
		target.llPrice = null;
		target.tvEditPitem = null;

		// Removing the listeners releases the anonymous classes that capture target.
		view2131755145.setOnClickListener(null);
		view2131755145 = null;
		view2131755314.setOnClickListener(null);
		view2131755314 = null;
	}
}
