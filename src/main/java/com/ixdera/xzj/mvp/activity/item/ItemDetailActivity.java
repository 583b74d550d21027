/*
 * Shows one item's name, type, unit and specs read-only and lets the user edit its sale and
 * purchase prices, in one of two modes chosen in initData from the intent extras. With an
 * EntItemProcessVo under "ITEM", confirm checks both prices and hands them back to the caller as
 * result extras. With an EntItemVo under "ITEM_OLD", confirm writes the prices into that object
 * and saves it through ItemDetailPresenter.updateItem, and success arrives in updateSuccess.
 * isNormalEdit is set once in initData and decides which path onViewClicked takes.
 */
package com.ixdera.xzj.mvp.activity.item;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemProcessVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.AppContext;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.contract.item.ItemDetailContract;
import com.ixdera.xzj.mvp.presenter.item.ItemDetailPresenter;
import com.ixdera.xzj.utils.ItemUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;

public class ItemDetailActivity extends BaseActivity<ItemDetailPresenter> implements ItemDetailContract.View {

	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.ll_confirm)
	LinearLayout llConfirm;
	@BindView(R.id.tv_item_name)
	TextView tvItemName;
	@BindView(R.id.tv_item_type)
	TextView tvItemType;
	@BindView(R.id.tv_unit)
	TextView tvUnit;
	@BindView(R.id.ll_unit)
	LinearLayout llUnit;
	@BindView(R.id.tv_spec)
	TextView tvSpec;
	@BindView(R.id.ll_spec)
	LinearLayout llSpec;
	@BindView(R.id.et_pur_price)
	EditText etPurPrice;
	@BindView(R.id.et_sal_price)
	EditText etSalPrice;
	@BindView(R.id.ll_price)
	LinearLayout llPrice;
	@BindView(R.id.tv_edit_pitem)
	TextView tvEditPitem;
	/**
	 * Set from the "ITEM" extra; when both extras are present this one wins and vo_old is ignored.
	 */
	private EntItemProcessVo vo;
	/**
	 * Set from the "ITEM_OLD" extra and changed in place by the confirm path before it is saved.
	 */
	private EntItemVo vo_old;
	/**
	 * True when editing an EntItemVo, where confirm saves through the presenter. False in the
	 * EntItemProcessVo mode, where confirm returns the prices as the result.
	 */
	private boolean isNormalEdit = true;

	@Override
	protected int initView() {
		return R.layout.activity_item_edit;
	}

	@Override
	protected void initData() {
		vo = (EntItemProcessVo) getIntent().getSerializableExtra("ITEM");
		vo_old = (EntItemVo) getIntent().getSerializableExtra("ITEM_OLD");
		if (vo != null) {
			isNormalEdit = false;
			tvEditPitem.setVisibility(View.INVISIBLE);
			setData();
		} else if (vo_old != null) {
			isNormalEdit = true;
			tvEditPitem.setVisibility(View.VISIBLE);
			setData2();
		} else {
			// Neither extra was present, so no field is filled in and only a toast reports it.
			showMessage("数据获取失败！");

		}
	}

	private void setData2() {
		tvItemName.setText(vo_old.getItemDesc());
		tvItemName.setEnabled(false);
		tvItemType.setText(vo_old.getItemTypeDesc());
		tvUnit.setText(vo_old.getUnitCode());
		tvSpec.setText(ItemUtils.getItemSpecs(vo_old));
		etSalPrice.setText(vo_old.getSalPrice() + "");
		etPurPrice.setText(vo_old.getPurPrice() + "");
	}

	private void setData() {
		tvItemName.setText(vo.getItemDesc());
		tvItemName.setEnabled(false);
		tvItemType.setText(vo.getItemTypeDesc());
		tvUnit.setText(vo.getUnitCode());
		tvSpec.setText(ItemUtils.getItemSpecs(vo));
		// toPlainString avoids exponent form, so a value such as 1E+3 is shown as "1000".
		etSalPrice.setText(vo.getSalPrice().toPlainString());
		etPurPrice.setText(vo.getPurPrice().toPlainString());
	}

	@Override
	protected ItemDetailPresenter initPresent() {
		return new ItemDetailPresenter(this, this);
	}

	@Override
	public RxPermissions getRxPermissions() {
		return null;
	}

	@Override
	public void updateSuccess() {
		// the products tab reloads on return
		AppContext.getInstance().setLoadData(true);
		killMyself();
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

	@OnClick({ R.id.ll_confirm, R.id.tv_edit_pitem })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.ll_confirm:
			if (!DoubleClickUtils.isFastDoubleClick()) {
				// checkData shows no message of its own, so an empty price field makes the confirm
				// tap do nothing.
				if (checkData()) {
					if (isNormalEdit) {
						// checkData only guarantees that both fields are not empty; text that
						// does not parse as a number is refused with a message.
						try {
							// Both prices are written into vo_old before the zero test, so the
							// alert path below saves these same values.
							vo_old.setSalPrice(Double.parseDouble(etSalPrice.getText().toString().trim()));
							vo_old.setPurPrice(Double.parseDouble(etPurPrice.getText().toString().trim()));
							// a zero sale price takes the item off sale, so ask first
							if (new BigDecimal(etSalPrice.getText().toString().trim()).compareTo(BigDecimal.ZERO) == 0) {
								// The test above uses compareTo, which ignores scale, so "0.00"
								// reaches this alert just as "0" does.
								showAlert();
							} else {
								mPresenter.updateItem(vo_old);
							}
						} catch (NumberFormatException e) {
							showMessage("价格格式不正确！");
						}

					} else {
						try {
							// These parses only validate the text; the trimmed strings, not the
							// parsed values, go into the result.
							new BigDecimal(etSalPrice.getText().toString().trim());
							new BigDecimal(etPurPrice.getText().toString().trim());
						} catch (NumberFormatException e) {
							showMessage("价格格式不正确！");
							return;
						}
						Intent i = new Intent();
						i.putExtra("SALPRICE", etSalPrice.getText().toString().trim());
						i.putExtra("PURPRICE", etPurPrice.getText().toString().trim());
						// The caller receives RESULT_OK with "SALPRICE" and "PURPRICE" as string
						// extras; nothing is saved from this screen in this mode.
						this.setResult(RESULT_OK, i);
						killMyself();
					}
				}
			}
			break;
		case R.id.tv_edit_pitem:
			// Only requires both price fields to be non-empty; the typed prices are not saved
			// before leaving for PitemEditActivity with the item's pitem id.
			boolean flag = checkData();
			if (flag) {
				Intent i = new Intent(context, PitemEditActivity.class);
				i.putExtra("PITEMID", vo_old.getPitemId());
				launchActivity(i);
				// killMyself follows the launch, so this screen is closed rather than left under
				// the new one.
				killMyself();
			}
			break;
		}
	}

	/**
	 * Confirm marks vo_old with item status "D" and then saves it; cancel only dismisses, so
	 * nothing reaches the presenter.
	 */
	private void showAlert() {
		showAlertDialog("提示", "商品销售价格为零，商品将下架，是否继续保存？", "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				vo_old.setItemStatus("D");
				mPresenter.updateItem(vo_old);
			}
		}, "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Tests the untrimmed text, so a field of only spaces passes here and is refused later, when
	 * the trimmed empty string fails to parse.
	 */
	private boolean checkData() {
		return StringUtils.isNotEmpty(etPurPrice.getText().toString())
				&& StringUtils.isNotEmpty(etSalPrice.getText().toString());
	}

}
