/*
 * Collects a sale price, a purchase price and an on/off choice of per-level pricing, and returns
 * them to the caller as result extras. initData installs the toggle listener and fills the prices
 * from the "SALPRICE" and "PURPRICE" extras. Turning the toggle on shows the level area and, while
 * no levels are cached, asks ItemPricePresenter for customer levels; these arrive in
 * showLevelData, which fills the list. Confirm runs checkData and finishes with RESULT_OK.
 */
package com.ixdera.xzj.mvp.activity.item;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.sale.SalLevelVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.contract.item.ItemPriceContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.item.ItemPricePresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ItemPriceActivity extends BaseActivity<ItemPricePresenter> implements ItemPriceContract.View {

	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.ll_confirm)
	LinearLayout llConfirm;
	@BindView(R.id.et_pur_price)
	EditText etPurPrice;
	@BindView(R.id.et_sale_price)
	EditText etSalePrice;
	@BindView(R.id.tg_muty_unit)
	ToggleButton tgMutyUnit;
	@BindView(R.id.tv_add_level)
	TextView tvAddLevel;
	@BindView(R.id.lv_level)
	ListView lvLevel;
	@BindView(R.id.ll_level)
	LinearLayout llLevel;
	/**
	 * Set when both price extras arrive non-empty.
	 */
	private boolean isEdit;
	/**
	 * Follows the toggle state and is returned as the "LEVELPRICE" extra.
	 */
	private boolean levelPrice = false;
	/**
	 * Levels from the last showLevelData call; while this is null or empty, the next toggle-on
	 * fetches again.
	 */
	private List<SalLevelVo> levels;
	/**
	 * Page number passed to getCustomerLev; nothing in this class changes it from 1.
	 */
	private int lev_pageIndex = 1;
	@Override
	protected int initView() {
		return R.layout.activity_item_price;
	}

	@Override
	protected void initData() {
		tgMutyUnit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				levelPrice = isChecked;
				if (isChecked) {
					llLevel.setVisibility(View.VISIBLE);
					lvLevel.setVisibility(View.VISIBLE);
					// Fetches only when nothing is cached, so toggling off and on reuses the list.
					// An empty reply leaves the cache empty and causes a new request on the next
					// toggle-on.
					if (levels == null || levels.size() == 0) {
						mPresenter.getCustomerLev(LoginManager.getInstance().getDefaultEnterpriseCode(), "Y",lev_pageIndex);
					}
				} else {
					// INVISIBLE keeps the hidden views' space in the layout, unlike GONE.
					llLevel.setVisibility(View.INVISIBLE);
					lvLevel.setVisibility(View.INVISIBLE);
				}
			}
		});
		String salPrice = getIntent().getStringExtra("SALPRICE");
		String purPrice = getIntent().getStringExtra("PURPRICE");
		// Fills the fields only when both extras are non-empty; if either is missing, neither
		// field is touched.
		if (StringUtils.isNotEmpty(salPrice) && StringUtils.isNotEmpty(purPrice)) {
			isEdit = true;
			// a price range ("min~max") is only shown as a hint
			if (salPrice.contains("~")) {
				// For example, "10~20" becomes the hint and the field stays empty, so confirm will
				// ask for a typed price.
				etSalePrice.setHint(salPrice);
			} else {
				etSalePrice.setText(salPrice);
			}
			if (purPrice.contains("~")) {
				etPurPrice.setHint(purPrice);
			} else {
				etPurPrice.setText(purPrice);
			}
		}
	}

	@Override
	protected ItemPricePresenter initPresent() {
		return new ItemPricePresenter(this, this);
	}

	@Override
	public RxPermissions getRxPermissions() {
		return null;
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showMessage(String message) {
		ToastUtil.showToast(context, message);
	}

	@Override
	public void launchActivity(Intent intent) {
		AppManager.getAppManager(context).startActivity(intent);
	}

	@Override
	public void killMyself() {
		AppManager.getAppManager(context).finishActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@OnClick({ R.id.ll_confirm, R.id.tv_add_level })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.ll_confirm:
			if (!DoubleClickUtils.isFastDoubleClick()) {
				if (checkData()) {
					Intent i = new Intent();
					i.putExtra("PURPRICE", etPurPrice.getText().toString().trim());
					i.putExtra("SALPRICE", etSalePrice.getText().toString().trim());
					// Returns the trimmed text as entered, so " 12.50 " comes back as "12.50"
					// rather than as a normalised number.
					i.putExtra("LEVELPRICE", levelPrice);
					this.setResult(RESULT_OK, i);
					killMyself();
				}
			}
			break;
		case R.id.tv_add_level:
			break;
		}
	}

	@Override
	public void showLevelData(List<SalLevelVo> list) {
		// The new list replaces the cache that the toggle listener checks before fetching.
		levels = list;
		List<String> names = new ArrayList<>();
		for (SalLevelVo level : list) {
			names.add(level.getLevelDesc());
		}
		// Each row shows one level's description, in the order the list arrived.
		lvLevel.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
	}


	/**
	 * Both prices must be non-empty and parse as numbers. A toast explains the failure.
	 */
	private boolean checkData() {
		// The emptiness test uses the untrimmed text, so a field of spaces passes here and then
		// fails to parse after trim, which gives the format message rather than the empty one.
		if (StringUtils.isNotEmpty(etPurPrice.getText().toString()) && StringUtils.isNotEmpty(etSalePrice.getText().toString())) {
			try {
				new BigDecimal(etPurPrice.getText().toString().trim());
				new BigDecimal(etSalePrice.getText().toString().trim());
			} catch (NumberFormatException e) {
				showMessage("价格格式不正确！");
				return false;
			}
			return true;
		}
		showMessage("价格信息不能为空！");
		return false;
	}

}
