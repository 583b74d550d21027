/*
 * Backs a list of spec-value input rows held in a LinkedList that the caller passes in and this
 * adapter changes in place. As the user types, each row's text is written back into its ItemSpec.
 * The last row's button appends a blank row, and the button on any earlier row removes that row.
 * After each add or remove, the list is redrawn and the IntListViewHeight callback is asked to
 * resize the host list view. getData then returns the non-empty values with duplicates dropped.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.ItemSpec;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.inter.IntListViewHeight;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 单位规格编辑 adapter
 */
public class SpecValueAdapter extends BaseAdapter {

    private Context context;
    /**
     * This list is shared with the caller, so rows added, removed or edited here also change the
     * caller's list.
     */
    private LinkedList<ItemSpec> valueList;
    private IntListViewHeight reset;
    /**
     * When true, rows whose isEditable is empty get a disabled text field and cannot be removed.
     */
    private boolean editable;

    public SpecValueAdapter(Context context, LinkedList<ItemSpec> valueList, IntListViewHeight reset, boolean editable) {
        this.valueList = valueList;
        this.context = context;
        this.reset = reset;
        this.editable = editable;
    }

    @Override
    public int getCount() {
        return valueList.size();
    }

    @Override
    public Object getItem(int position) {
        return valueList.get(position);
    }

    /**
     * Builds a new list of the rows that have a non-empty spec value, keeping only the first row
     * for each value; for values "a", "", "b", "a" it returns the rows for "a" and "b", in that
     * order.
     */
    public List<ItemSpec> getData(){
        List<ItemSpec> list = new ArrayList<>();
        for(int j = 0;j<valueList.size();j++){
            if(StringUtils.isNotEmpty(valueList.get(j).getSpecValue()) && (!contains(list,valueList.get(j)))){
               list.add(valueList.get(j));
            }
        }
        return list;
    }

    /**
     * Linear scan that matches on the spec value text only, so two rows with the same text count
     * as duplicates even if their other fields differ.
     */
    private boolean contains(List<ItemSpec> list,ItemSpec spec){
        boolean isEquals = false;
        for(int i = 0;i<list.size();i++){
            if(list.get(i).getSpecValue().equals(spec.getSpecValue())){
                isEquals = true;
                break;
            }
        }
        return isEquals;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call and convertView is ignored, so every call
        // attaches fresh listeners to a new EditText.
        View view = View.inflate(context, R.layout.layout_spec_value_item, null);
        final EditText etValue = (EditText) view.findViewById(R.id.et_spec_value);
        final TextView tvAddDel = (TextView) view.findViewById(R.id.tv_spec_add_del);
        etValue.setText(valueList.get(position).getSpecValue());
        // Only the last row acts as the add button; every earlier row acts as a remove button.
        if(position == valueList.size()-1) {
            //即为添加按钮
            tvAddDel.setText("+");
        }else if( position>=0 ){
            //为删除按钮
            tvAddDel.setText("-");
        }

        // Fields are disabled only in editable mode and only for rows with an empty isEditable;
        // when editable is false, every field is enabled.
        if(editable && StringUtils.isEmpty(valueList.get(position).getIsEditable())){
            etValue.setEnabled(false);
        }else {
            etValue.setEnabled(true);
        }

        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke is written straight into the backing ItemSpec, so getData sees
                // typed text without a save step; position is fixed when this view is built.
                valueList.get(position).setSpecValue(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });

        tvAddDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button on the fifth row (position 4) only shows the limit toast, whether it
                // is the add or the remove button; with four rows, tapping + on the fourth adds a
                // fifth, whose button then refuses any change.
                if(position == 4) ToastUtil.showToast(context,"规格值已达最大值！");
                else {
                    if(position == valueList.size()-1) {
                        //即为添加按钮
                        valueList.add(new ItemSpec("","Y","Y"));
                    }else if(!editable || !StringUtils.isEmpty(valueList.get(position).getIsEditable())){
                        //为删除按钮
                        valueList.remove(position);
                    }
                    // The redraw comes first and the resize second, because the host's height
                    // depends on the new row count.
                    notifyDataSetChanged();
                    reset.resetListViewHeight();
                }
            }
        });

        return view;
    }
    /**
     * This click listener reads the row position from the clicked view's tag; the tag must be an
     * Integer set before any click, or the cast fails.
     */
    public static abstract class MyAdapterListener implements View.OnClickListener{

        /**
         * 自定义参数 position和布局
         */
        public void onClick(View v){
            int position = (Integer) v.getTag();
            clickAddDel(position, v);
        }

        public abstract void  clickAddDel(int position,View view);
    }
}
