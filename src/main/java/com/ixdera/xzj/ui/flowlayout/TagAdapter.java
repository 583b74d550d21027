package com.ixdera.xzj.ui.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a {@link TagFlowLayout}. The adapter reads the caller's list, so
 * after changing the list call {@link #notifyDataChanged()}.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> datas;
    private OnDataChangedListener listener;
    /** Positions to select at the next redraw; null keeps the layout's current selection. */
    private Set<Integer> presetSelection;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    /** Replaces the selection with these positions and redraws the tags. */
    public void setSelectedList(int... positions) {
        presetSelection = new HashSet<>();
        for (int p : positions) {
            presetSelection.add(p);
        }
        notifyDataChanged();
    }

    /** Returns the positions given to setSelectedList since the last redraw, or null, and clears them. */
    Set<Integer> takePresetSelection() {
        Set<Integer> preset = presetSelection;
        presetSelection = null;
        return preset;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
