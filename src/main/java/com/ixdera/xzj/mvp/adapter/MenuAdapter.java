/*
 * Binds popup menu rows, one TextView per menu label, optionally with a left icon taken from a
 * parallel list of drawable ids.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * MListPopWindow 的菜单行：名称，ids 不为 null 时左侧带图标
 */
public class MenuAdapter extends BaseAdapter {
    private Context context;
    private List<String> menus;
    private List<Integer> ids;

    public MenuAdapter(Context context, List<String> menus, List<Integer> ids) {
        this.context = context;
        this.menus = menus;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform layout simple_list_item_1 has a TextView as its root, which is why
            // convertView is cast straight to TextView below.
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        TextView tv = (TextView) convertView;
        tv.setText(menus.get(position));
        // Icons are optional and may be fewer than the labels. An icon is set only when ids has an
        // entry at this position, so three labels with two ids leave the third row without a new
        // icon.
        if (ids != null && position < ids.size()) {
            tv.setCompoundDrawablesWithIntrinsicBounds(ids.get(position), 0, 0, 0);
        }
        return convertView;
    }
}
