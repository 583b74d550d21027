/*
 * Builds one product-spec editor block: a spec name field, a delete button and a list of values
 * shown by SpecValueAdapter over a LinkedList held in this view. The two index/click constructors
 * inflate the layout and run initData, which seeds the list and wires the adapter and the delete
 * click. setData then fills the block from a saved ItemSpecList, and getSpecObj reads it back
 * after validation. The adapter calls back into setListViewHeight so the list is resized to its
 * rows.
 */
package com.ixdera.xzj.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.ItemSpec;
import com.ixdera.datamanager.db.entry.ItemSpecList;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.adapter.SpecValueAdapter;
import com.ixdera.xzj.ui.inter.IconClickInt;
import com.ixdera.xzj.ui.inter.IntListViewHeight;
import com.ixdera.xzj.utils.ListViewUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.LinkedList;

/** 类似成品规格的视图 */
public class ItemSpecView extends LinearLayout {

    private EditText specName;
    private TextView specDelete;
    private ListView lv_values;
    private Context context;
    /**
     * The same list instance is handed to the adapter, so setData changes it in place rather than
     * replacing it.
     */
    private LinkedList<ItemSpec> values;
    private SpecValueAdapter adapter;
    private IconClickInt click;
    /**
     * Position passed to click.delSelf; the listener reads this field when delete is tapped, not
     * when the listener is built.
     */
    private int index;
    /**
     * When true, setData locks the name field, and the flag is also passed on to the adapter.
     */
    private boolean isEdit = false;

    public ItemSpecView(Context context, int index, IconClickInt click) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_spec_item, this, true);
        specName = (EditText) findViewById(R.id.et_spec_name);
        specDelete = (TextView) findViewById(R.id.tv_delete_spec);
        lv_values = (ListView) findViewById(R.id.lv_spec_values);
        this.context = context;
        this.click = click;
        this.index = index;
        initData();
    }

    public ItemSpecView(Context context, int index, IconClickInt click, boolean isEdit) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_spec_item, this, true);
        specName = (EditText) findViewById(R.id.et_spec_name);
        specDelete = (TextView) findViewById(R.id.tv_delete_spec);
        lv_values = (ListView) findViewById(R.id.lv_spec_values);
        this.context = context;
        this.click = click;
        this.index = index;
        this.isEdit = isEdit;
        initData();
    }

    /**
     * Inflates nothing and does not call initData, so with this constructor the views, list and
     * adapter stay null.
     */
    public ItemSpecView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSpecView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 外部设置视图的数据（编辑时）
    public void setData(ItemSpecList spec) {
        specName.setText(spec.getSpec());
        if (isEdit) {
            specName.setEnabled(false);
        }
        // Clearing first drops the blank entry seeded by initData, so a saved spec with two values
        // shows exactly two rows.
        values.clear();
        values.addAll(spec.getItemSpecs());
        adapter.notifyDataSetChanged();
        // Height is recomputed after the data change; otherwise the list keeps the size measured
        // for the previous row count.
        ListViewUtils.setListViewHeight(lv_values, context);
    }

    // 初始化规格视图
    private void initData() {
        values = new LinkedList<>();
        // 默认建一个属性值
        values.add(new ItemSpec("", "Y"));
        adapter = new SpecValueAdapter(context, values, new IntListViewHeight() {
            @Override
            public void resetListViewHeight() {
                ListViewUtils.setListViewHeight(lv_values, context);
            }
        }, isEdit);
        lv_values.setAdapter(adapter);

        ListViewUtils.setListViewHeight(lv_values, context);

        // 点删除之后结果
        specDelete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                click.delSelf(index);
            }
        });
    }

    /**
     * Call after a sibling block is removed so later deletes report the current position.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    // 获取该视图的数据
    public ItemSpecList getSpecObj() {
        // Returns null when checkData fails, so callers must check for null.
        ItemSpecList obj;
        if (checkData()) {
            obj = new ItemSpecList();
            obj.setSpec(specName.getText().toString());
            obj.setItemSpecs(adapter.getData());
        } else {
            obj = null;
        }
        return obj;
    }

    // 检查数据是否完整
    private boolean checkData() {
        if (StringUtils.isNotEmpty(specName.getText().toString())) {
            // A name with no values fails without a toast, unlike the empty-name branch.
            if (adapter.getData().size() > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            ToastUtil.showToast(context, "规格名称或者值信息不完整，请检查");
            return false;
        }
    }
}
