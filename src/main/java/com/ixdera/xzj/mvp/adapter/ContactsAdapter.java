/*
 * Lists phone contacts with a letter header over the first row of each initial-letter group.
 * getPositionForSection lets a side index jump to a group. The ListView's multiple-choice mode
 * keeps which rows are checked, and each recycled CheckRow is synced from that state when bound.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.Phone;
import com.ixdera.xzj.R;

import java.util.List;

/**
 * 通讯录联系人列表，按拼音首字母分组（每组第一行显示字母）。行的勾选状态由 ListView 的多选模式保存，
 * item id 即位置（hasStableIds），LocalContactActivity 以 getCheckedItemIds 取回勾选的行。
 */
public class ContactsAdapter extends BaseAdapter {
    private List<Phone> list;
    private Context context;

    public ContactsAdapter(List<Phone> list, Context context) {
        this.list = list;
        this.context = context;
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
    public boolean hasStableIds() {
        // ListView only returns getCheckedItemIds when ids are stable. Since the id is the
        // position, the ids map straight back to list indexes.
        return true;
    }

    /** The first row whose initial letter is section, or -1. */
    public int getPositionForSection(int section) {
        // Linear scan from the top. For 'c', it returns the first row whose pinyin starts with C,
        // which is the header row when the list is sorted.
        for (int i = 0; i < list.size(); i++) {
            if (letter(list.get(i)) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    private static char letter(Phone p) {
        String py = p.getName_Pinyin();
        // Contacts with a null or empty pinyin fall under '#'.
        return py == null || py.isEmpty() ? '#' : Character.toUpperCase(py.charAt(0));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are always CheckRows, because getView returns nothing else.
        CheckRow row = (CheckRow) convertView;
        if (row == null) {
            row = new CheckRow(context);
            // The layout is inflated into the row itself, so the row becomes the checkable root
            // that ListView toggles.
            View.inflate(context, R.layout.item_contacts_layout, row);
        }
        Phone p = list.get(position);
        TextView tvLetter = (TextView) row.findViewById(R.id.tv_letter);
        // The header shows only when the letter changes from the row above. For letters A, A, B,
        // headers appear on rows 0 and 2. Groups stay together only if the list is sorted by
        // pinyin.
        boolean first = position == 0 || letter(list.get(position - 1)) != letter(p);
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        tvLetter.setText(String.valueOf(letter(p)));
        ((TextView) row.findViewById(R.id.tv_contact_name)).setText(p.getName());
        ((TextView) row.findViewById(R.id.tv_contact_tel)).setText(p.getTel_number());
        // Resets the check box from the ListView's state, so a recycled row doesn't show the check
        // of the contact it held before. The parent must be a ListView.
        row.setChecked(((ListView) parent).isItemChecked(position));
        return row;
    }

    /** A row the ListView can check: it shows its state in the row's check box. */
    static class CheckRow extends LinearLayout implements Checkable {
        CheckRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        /**
         * Looked up on each call. The inflated layout must contain cb_contact.
         */
        private CheckBox box() {
            return (CheckBox) findViewById(R.id.cb_contact);
        }

        @Override
        public void setChecked(boolean checked) {
            box().setChecked(checked);
        }

        @Override
        public boolean isChecked() {
            return box().isChecked();
        }

        @Override
        public void toggle() {
            box().toggle();
        }
    }
}
