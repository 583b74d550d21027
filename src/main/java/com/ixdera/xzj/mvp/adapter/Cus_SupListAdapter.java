/*
 * Shows the partner page's customer or supplier rows. typeTag decides which status field marks a
 * row as stopped. bindRow fills the shared row layout and is also used by CS_SelectAdapter.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.xzj.R;

import java.util.List;

/**
 * 伙伴页的客户(typeTag 2)或供应商(typeTag 3)列表：名称、联系人和电话、绑定企业、停用标记
 */
public class Cus_SupListAdapter extends BaseAdapter {
    private Context context;
    private List<EntOrgVo> list;
    private int typeTag;

    public Cus_SupListAdapter(Context context, List<EntOrgVo> list, int typeTag) {
        this.context = context;
        this.list = list;
        this.typeTag = typeTag;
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
        EntOrgVo vo = list.get(position);
        // typeTag 3 reads the supplier status, and any other tag reads the customer status.
        String status = typeTag == 3 ? vo.getStatusVen() : vo.getStatusCus();
        // Only "S" shows 已停用. A null or other status shows nothing.
        return bindRow(context, convertView, vo, "S".equals(status) ? "已停用" : "");
    }

    /** Fills the shared partner row (item_cus_sup_layout); CS_SelectAdapter uses it too. */
    static View bindRow(Context context, View row, EntOrgVo vo, String state) {
        if (row == null) {
            row = View.inflate(context, R.layout.item_cus_sup_layout, null);
        }
        ((TextView) row.findViewById(R.id.tv_org_name)).setText(vo.getOrgDesc());
        // A null contact or phone becomes empty. Contact "A" with no phone shows "A " and keeps
        // the space.
        String link = vo.getLinkPerson() == null ? "" : vo.getLinkPerson();
        String tel = vo.getTelephone() == null ? "" : vo.getTelephone();
        ((TextView) row.findViewById(R.id.tv_org_link)).setText(link + " " + tel);
        ((TextView) row.findViewById(R.id.tv_org_ent)).setText(vo.getEnterpriseDesc() == null ? "" : vo.getEnterpriseDesc());
        ((TextView) row.findViewById(R.id.tv_org_state)).setText(state);
        // The state is always written, even when empty, so a recycled row drops an old 已停用 mark.
        return row;
    }
}
