/*
 * Connects ItemPriceActivity's annotated fields to views found by id inside source, and sends taps
 * on ll_confirm and tv_add_level to onViewClicked. The constructor performs every lookup and
 * listener registration. unbind nulls each field and detaches both listeners, using the two view
 * fields kept for that purpose.
 */
package com.ixdera.xzj.mvp.activity.item;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class ItemPriceActivity_ViewBinding<T extends ItemPriceActivity> extends
		BaseActivity_ViewBinding<T> {
	/**
	 * The ll_confirm view, kept so unbind can clear its listener.
	 */
	private View view2131755145;
	/**
	 * The tv_add_level view, kept for the same reason.
	 */
	private View view2131755322;

	@UiThread
	public ItemPriceActivity_ViewBinding(final T target, View source) {
		super(target, source);

		target.toolbarTitle = Utils.findRequiredViewAsType(source,
				R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
		View view = Utils.findRequiredView(source, R.id.ll_confirm,
				"field 'llConfirm' and method 'onViewClicked'");
		target.llConfirm = Utils.castView(view, R.id.ll_confirm,
				"field 'llConfirm'", LinearLayout.class);
		view2131755145 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.etPurPrice = Utils.findRequiredViewAsType(source,
				R.id.et_pur_price, "field 'etPurPrice'", EditText.class);
		target.etSalePrice = Utils.findRequiredViewAsType(source,
				R.id.et_sale_price, "field 'etSalePrice'", EditText.class);
		// Only the field is assigned here; the toggle's checked-change listener is set by the
		// activity's initData.
		target.tgMutyUnit = Utils.findRequiredViewAsType(source,
				R.id.tg_muty_unit, "field 'tgMutyUnit'", ToggleButton.class);
		view = Utils.findRequiredView(source, R.id.tv_add_level,
				"field 'tvAddLevel' and method 'onViewClicked'");
		target.tvAddLevel = Utils.castView(view, R.id.tv_add_level,
				"field 'tvAddLevel'", TextView.class);
		view2131755322 = view;
		// Uses the same debounced forwarding as ll_confirm; both taps land in the one
		// onViewClicked, which switches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.lvLevel = Utils.findRequiredViewAsType(source, R.id.lv_level,
				"field 'lvLevel'", ListView.class);
		target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level,
				"field 'llLevel'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		// Read before super.unbind, so the field clearing below still has the target in hand.
		T target = this.target;
		super.unbind();

		target.toolbarTitle = null;
		target.llConfirm = null;
		target.etPurPrice = null;
		target.etSalePrice = null;
		target.tgMutyUnit = null;
		target.tvAddLevel = null;
		target.lvLevel = null;
		target.llLevel = null;

		view2131755145.setOnClickListener(null);
		view2131755145 = null;
		view2131755322.setOnClickListener(null);
		view2131755322 = null;
	}
}
