/*
 * Sets a ListView's layout height to the measured height of its first rows plus dividers and
 * padding, so the rows show without the list scrolling on its own. Both public methods call
 * setHeight and differ only in the row limit.
 */
package com.ixdera.xzj.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView 嵌在 ScrollView 中时，按行高算出整个列表的高度
 */
public class ListViewUtils {

    /**
     * 显示全部行
     */
    public static void setListViewHeight(ListView listView, Context context) {
        // With MAX_VALUE as the limit, the min in setHeight picks the adapter's count.
        setHeight(listView, context, Integer.MAX_VALUE);
    }

    /**
     * 最多显示 maxItems 行，超出的在列表内滚动
     */
    public static void setListViewMaxHeight(ListView listView, Context context, int maxItems) {
        setHeight(listView, context, maxItems);
    }

    private static void setHeight(ListView listView, Context context, int maxItems) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // A negative limit counts as zero, so the height is padding only.
        int count = Math.min(adapter.getCount(), Math.max(maxItems, 0));
        // 列表还没布局时按屏幕宽度量，换行的文字才能量出正确的高度
        int width = listView.getWidth() > 0 ? listView.getWidth()
                : context.getResources().getDisplayMetrics().widthPixels;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < count; i++) {
            // Passing null as convertView builds a fresh row for each position. These rows are
            // used only for measuring.
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                // Rows without layout params are measured as full width and wrap-content height.
                item.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(widthSpec, heightSpec);
            height += item.getMeasuredHeight();
        }
        if (count > 1) {
            // Dividers sit only between rows. For example, 3 rows of 50px with a 1px divider give
            // 150 + 2 = 152, plus padding.
            height += listView.getDividerHeight() * (count - 1);
        }
        height += listView.getPaddingTop() + listView.getPaddingBottom();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        listView.setLayoutParams(params);
    }
}
