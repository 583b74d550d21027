/*
 * Shows an adapter's items as clickable tags with one selectable at a time. setAdapter registers a
 * change listener and calls rebuild, which re-creates every tag view. rebuild wraps each adapter
 * view in a TagView, sets the selection from the adapter's preset or keeps the current one, and
 * drops positions past the item count. A click calls toggle, which updates both the TagView states
 * and the shared selected set, then tells the listeners. A position doubles as a child index
 * because rebuild adds exactly one TagView per item, in order.
 */
package com.ixdera.xzj.ui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * FlowLayout of checkable tags drawn by a {@link TagAdapter}. A click selects a tag. At most
 * one tag is selected: clicking another tag moves the selection, and clicking the selected tag
 * clears it. A selected tag's view has the checked and selected states, so its selector drawables
 * and text colors follow. While disabled, clicks do nothing.
 */
public class TagFlowLayout extends FlowLayout {

    /**
     * With a limit of 1, checking a new tag first unchecks the one already checked.
     */
    private static final int MAX_SELECT = 1;

    private TagAdapter adapter;
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(final TagAdapter adapter) {
        this.adapter = adapter;
        // The old adapter's selection is cleared before the first rebuild, but a preset on the new
        // adapter still applies inside rebuild.
        selected.clear();
        adapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                // An adapter that was swapped out no longer redraws this layout.
                if (adapter == TagFlowLayout.this.adapter) {
                    rebuild();
                }
            }
        });
        rebuild();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    /** A copy of the selected positions. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /** Rebuilds the tag views from the adapter. */
    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        // takePresetSelection also clears the preset, so it applies once and later redraws keep
        // the user's selection.
        Set<Integer> preset = adapter.takePresetSelection();
        if (preset != null) {
            selected.clear();
            selected.addAll(preset);
        }
        int count = adapter.getCount();
        // Drops positions the new data no longer has. For example, a selection of {4} becomes
        // empty when the list shrinks to 3 items, and onSelectListener is not called for that.
        for (Iterator<Integer> it = selected.iterator(); it.hasNext(); ) {
            int p = it.next();
            if (p < 0 || p >= count) {
                it.remove();
            }
        }
        // Tags without margins get 5dp on every side, for example 10px at density 2.
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            MarginLayoutParams lp;
            if (tag.getLayoutParams() instanceof MarginLayoutParams) {
                // The tag's own margins are copied onto the wrapper, because the wrapper is the
                // child this layout places.
                lp = new MarginLayoutParams((MarginLayoutParams) tag.getLayoutParams());
            } else {
                lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
            }
            // The tag draws from the wrapper's checked and pressed state. Because it is not
            // clickable, touches reach the wrapper's click listener.
            tag.setDuplicateParentStateEnabled(true);
            tag.setClickable(false);
            tagView.addView(tag, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(tagView, lp);
            tagView.setChecked(selected.contains(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEnabled()) {
                        return;
                    }
                    // The selection changes before onTagClick runs, so that listener already sees
                    // the new state. Its boolean result is ignored.
                    toggle((TagView) v, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(((TagView) v).getTagView(), position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void toggle(TagView view, int position) {
        if (view.isChecked()) {
            view.setChecked(false);
            selected.remove(position);
        } else {
            if (selected.size() >= MAX_SELECT) {
                // getChildAt(p) only works because each position equals its wrapper's child index.
                for (int p : selected) {
                    ((TagView) getChildAt(p)).setChecked(false);
                }
                selected.clear();
            }
            view.setChecked(true);
            selected.add(position);
        }
        if (onSelectListener != null) {
            // The listener receives a copy, so changing it does not alter the selection.
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /** Holds one tag view and carries the checked state for it. */
    static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        View getTagView() {
            // rebuild adds exactly one child to each wrapper, so child 0 is always the adapter's
            // view.
            return getChildAt(0);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            // One extra slot is reserved so that mergeDrawableStates has room for state_checked.
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }

        @Override
        public void setChecked(boolean checked) {
            // Returns early when nothing changes, so a fresh TagView set to false does no work.
            if (this.checked == checked) {
                return;
            }
            this.checked = checked;
            // Setting the selected state as well lets selector drawables that use state_selected
            // react, along with those that use state_checked.
            setSelected(checked);
            View tag = getTagView();
            if (tag instanceof Checkable) {
                ((Checkable) tag).setChecked(checked);
            }
            // Must come after the checked field is set, because the state is rebuilt through
            // onCreateDrawableState.
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
