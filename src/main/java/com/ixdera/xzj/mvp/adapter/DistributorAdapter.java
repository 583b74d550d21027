/*
 * Shows the distributor list. Each row has a name, contact and phone, a full address joined from
 * its parts, and an enabled or stopped label.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.entprise.EntDistributorVo;
import com.ixdera.xzj.R;

import java.util.List;

/**
 * 配送商列表：名称、联系人和电话、地址、启用状态
 */
public class DistributorAdapter extends BaseAdapter {
    private Context context;
    private List<EntDistributorVo> list;

    public DistributorAdapter(Context context, List<EntDistributorVo> list) {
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
            convertView = View.inflate(context, R.layout.item_distributor_layout, null);
        }
        // The address parts are joined with no separator, and missing parts are skipped as empty.
        EntDistributorVo vo = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_dis_name)).setText(vo.getDistributorDesc());
        ((TextView) convertView.findViewById(R.id.tv_dis_link)).setText(nn(vo.getLinkPerson()) + " " + nn(vo.getTelephone()));
        ((TextView) convertView.findViewById(R.id.tv_dis_address)).setText(nn(vo.getProvinceDesc()) + nn(vo.getCityDesc())
                + nn(vo.getAreaDesc()) + nn(vo.getDetailedAddress()));
        ((TextView) convertView.findViewById(R.id.tv_dis_status)).setText("N".equals(vo.getStatus()) ? "停用" : "启用");
        // Only "N" reads as 停用. Null or any other status shows 启用.
        return convertView;
    }

    private static String nn(String s) {
        // Turns null into an empty string, so a missing field adds nothing instead of the text
        // "null".
        return s == null ? "" : s;
    }
}
