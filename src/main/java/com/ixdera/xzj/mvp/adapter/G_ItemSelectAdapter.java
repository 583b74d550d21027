/*
 * Lists item sets with name, remark and price. Tapping "加入" on a row passes that set to the
 * CallBack. The adapter keeps no record of what was added.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.Item.EntItemSetVo;
import com.ixdera.xzj.R;

import java.util.List;

/**
 * 套餐列表：套餐名、备注、套餐价；"加入"把套餐交给 CallBack。
 */
public class G_ItemSelectAdapter extends BaseAdapter {
    private Context context;
    private List<EntItemSetVo> items;
    private CallBack callBack;

    public G_ItemSelectAdapter(Context context, List<EntItemSetVo> items, CallBack callBack) {
        this.context = context;
        this.items = items;
        // Must not be null. Every add tap calls it without a check.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_group_select_layout, null);
        }
        // A null salPrice leaves the price blank. vo is captured so the add button refers to this
        // row's set.
        final EntItemSetVo vo = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(vo.getSetName());
        ((TextView) convertView.findViewById(R.id.tv_desc)).setText(vo.getRemark());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(vo.getSalPrice() == null ? "" : "¥" + vo.getSalPrice().toPlainString());
        // Bound again on every getView, so a recycled row adds the set it now shows.
        convertView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.addItem(vo);
            }
        });
        return convertView;
    }

    public interface CallBack {
        void addItem(EntItemSetVo item);
    }
}
