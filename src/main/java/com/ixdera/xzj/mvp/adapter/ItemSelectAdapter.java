/*
 * Fills a ListView row for each item in a selection list and passes taps on the row's add and
 * favorite buttons to a CallBack. getView builds or reuses the row and its ViewHolder, writes the
 * name, code, category, unit and optional specs, then picks the price to show from the slip type
 * given at construction. The tapped row's position is stored as a tag on each button and looked up
 * in the shared items list when the CallBack is called, so that list must still hold the position
 * when the tap arrives.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ItemUtils;

import java.util.List;
import com.ixdera.xzj.global.FunctionCode;

public class ItemSelectAdapter extends BaseAdapter {
	private List<EntItemVo> items;
	private Context context;
	private CallBack callBack;
	/**
	 * Chooses the price column in getView; the three-argument constructor leaves it at SALE_TYPE.
	 */
	private int slip_type = FunctionCode.SALE_TYPE;

	public ItemSelectAdapter(Context context, List<EntItemVo> items,
			int slip_type, CallBack callBack) {
		super();
		this.context = context;
		this.items = items;
		this.slip_type = slip_type;
		this.callBack = callBack;
	}

	public ItemSelectAdapter(Context context, List<EntItemVo> items,
			CallBack callBack) {
		super();
		this.context = context;
		this.items = items;
		this.callBack = callBack;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = View.inflate(context, R.layout.layout_select_item_item,
				null);
		ViewHolder vh;
		// A fresh row gets a ViewHolder stored in its tag. A recycled row reads its holder back
		// from the tag, and the newly inflated view goes unused.
		if (convertView == null) {
			vh = new ViewHolder(view);
			convertView = view;
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		vh.tvItemName.setText(items.get(position).getItemDesc());
		vh.tvItemIdType.setText("ID:" + items.get(position).getItemCode()
				+ " 分类:" + items.get(position).getItemTypeDesc());
		vh.tvItemUnit.setText("单位:" + items.get(position).getUnitCode());

		// 规格型号
		if (StringUtils.isNotEmpty(ItemUtils
				.getItemSpecs(items.get(position)))) {
			vh.tvItemSpecs.setVisibility(View.VISIBLE);
			vh.tvItemSpecs.setText("规格:"
					+ ItemUtils.getItemSpecs(items.get(position)));
		} else {
			vh.tvItemSpecs.setVisibility(View.GONE);
		}
		// 价格
		switch (slip_type) {
		// Only PURCHASE_Y_BILL hides the price and shows the favorite button. The other cases set
		// only the price text, and a slip type that matches no case leaves the price view
		// untouched.
		case FunctionCode.PURCHASE_Y_BILL:
			vh.tvPrice.setVisibility(View.GONE);
			vh.tvPrice.setText(items.get(position).getSalPrice() + "");
			vh.llFav.setVisibility(View.VISIBLE);
			break;
		case FunctionCode.PURCHASE_IN_BILL:
			vh.tvPrice.setText(items.get(position).getPurPrice() + "");
			break;
		case FunctionCode.PURCHASE_BACK_BILL:
			vh.tvPrice.setText(items.get(position).getPurPrice() + "");
			break;
		case FunctionCode.PURCHASE_OFFLINE_Y_BILL:
			vh.tvPrice.setText(items.get(position).getSalPrice() + "");
			break;
		case FunctionCode.SALE_O_BILL:
			vh.tvPrice.setText(items.get(position).getSalPrice() + "");
			break;
		case FunctionCode.SALE_OUT_BILL:
			vh.tvPrice.setText(items.get(position).getSalPrice() + "");
			break;
		case FunctionCode.SALE_BACK_BILL:
			vh.tvPrice.setText(items.get(position).getSalPrice() + "");
			break;
		// Prefers the on-hand price and falls back to the sales price when the on-hand price is
		// empty or zero; for example, an on-hand price of 0 shows the sales price.
		case FunctionCode.OTHER_IN_WARE:
			if (StringUtils.isNotEmpty(items.get(position).getOnhandPrice())
					&& items.get(position).getOnhandPrice() != 0) {
				vh.tvPrice.setText(items.get(position).getOnhandPrice() + "");
			} else {
				vh.tvPrice.setText(items.get(position).getSalPrice() + "");
			}
			break;
		case FunctionCode.OTHER_OUT_WARE:
			if (StringUtils.isNotEmpty(items.get(position).getOnhandPrice())
					&& items.get(position).getOnhandPrice() != 0) {
				vh.tvPrice.setText(items.get(position).getOnhandPrice() + "");
			} else {
				vh.tvPrice.setText(items.get(position).getSalPrice() + "");
			}
			break;
		}

		// The position is carried in the button's tag, which is rewritten on every bind, and
		// onClick unboxes it to fetch the item.
		vh.llAdd.setTag(position);
		vh.llAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int pos = (int) v.getTag();
				callBack.addItem(items.get(pos));
			}
		});
		vh.llFav.setTag(position);
		vh.llFav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int pos = (int) v.getTag();
				callBack.addFav(items.get(pos));
			}
		});

		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.iv_item_head)
		ImageView ivItemHead;
		@BindView(R.id.tv_item_name)
		TextView tvItemName;
		@BindView(R.id.tv_item_id_type)
		TextView tvItemIdType;
		@BindView(R.id.tv_item_unit)
		TextView tvItemUnit;
		@BindView(R.id.tv_item_specs)
		TextView tvItemSpecs;
		@BindView(R.id.tv_price)
		FormatTextView tvPrice;
		@BindView(R.id.ll_add)
		LinearLayout llAdd;
		@BindView(R.id.ll_favor)
		LinearLayout llFav;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * addItem is called for the add button and addFav for the favorite button, each with that
	 * row's item.
	 */
	public interface CallBack {
		public void addItem(EntItemVo entItemVo);

		public void addFav(EntItemVo entItemVo);
	}
}
