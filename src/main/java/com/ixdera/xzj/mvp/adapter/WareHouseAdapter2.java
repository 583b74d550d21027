/*
 * Binds warehouse rows from InvWareVo, showing the name and a state line built from the flags:
 * default, allows negative stock, and disabled. Flags are tested against "Y" or "N" literally, so
 * any other value adds nothing.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.xzj.R;

import java.util.List;

/**
 * 仓库列表：名称，以及默认、停用、允许负库存的标记
 */
public class WareHouseAdapter2 extends BaseAdapter {
    private Context context;
    private List<InvWareVo> list;

    public WareHouseAdapter2(Context context, List<InvWareVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_ware_layout, null);
        }
        InvWareVo vo = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_ware_name)).setText(vo.getWareDesc());
        StringBuilder state = new StringBuilder();
        // Being default for either inbound or outbound shows a single "默认".
        if ("Y".equals(vo.getIsDefaultIn()) || "Y".equals(vo.getIsDefaulTout())) {
            state.append("默认 ");
        }
        if ("Y".equals(vo.getIsNegainvOut())) {
            state.append("允许负库存 ");
        }
        // Only an explicit "N" marks the warehouse as disabled; a null flag does not.
        if ("N".equals(vo.getIsEnabled())) {
            state.append("已停用");
        }
        ((TextView) convertView.findViewById(R.id.tv_ware_state)).setText(state.toString().trim());
        return convertView;
    }
}
