/*
 * Binds enterprise member rows from a list of EntUserVo, each row showing the name, the mobile
 * number, and a combined department-and-role line. Rows are recycled, and every text field is
 * rewritten on each bind.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.entprise.EntUserVo;
import com.ixdera.xzj.R;

import java.util.List;

/**
 * 企业成员列表：姓名、手机号、部门和角色
 */
public class MemberListAdapter extends BaseAdapter {
    private Context context;
    private List<EntUserVo> list;

    public MemberListAdapter(Context context, List<EntUserVo> list) {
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
            // The layout is inflated once per new row; recycled rows reuse it, so all three text
            // views must be set below each time.
            convertView = View.inflate(context, R.layout.item_member_layout, null);
        }
        EntUserVo vo = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_member_name)).setText(vo.getUserDesc());
        ((TextView) convertView.findViewById(R.id.tv_member_tel)).setText(vo.getMobile());
        // Null department or role becomes an empty string, so the line never reads "null". For
        // example, department "Sales" with no role gives "Sales ", and both missing gives a single
        // space.
        String org = vo.getOrgDesc() == null ? "" : vo.getOrgDesc();
        String role = vo.getRoleDesc() == null ? "" : vo.getRoleDesc();
        ((TextView) convertView.findViewById(R.id.tv_member_role)).setText(org + " " + role);
        return convertView;
    }
}
