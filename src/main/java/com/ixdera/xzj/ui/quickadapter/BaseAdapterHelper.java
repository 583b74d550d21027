package com.ixdera.xzj.ui.quickadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds one row of a {@link QuickAdapter} and caches the row's views by id. The setters return
 * the helper so calls can be chained.
 */
public class BaseAdapterHelper {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /** Reuses the helper of a recycled row, or inflates a new row. */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            return (BaseAdapterHelper) convertView.getTag();
        }
        return new BaseAdapterHelper(context, parent, layoutId);
    }

    /** The row's root view. */
    public View getView() {
        return convertView;
    }

    /** The row's view with this id; throws a ClassCastException if the caller's type is wrong. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseAdapterHelper setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }
}
