/*
 * Lists warehouses in one of two modes chosen by the "isSelect" extra. In browse mode a tap only
 * hints to long-press. In select mode a tap returns the tapped warehouse and the whole list as the
 * result, and for the FunctionCode other-in/other-out slip types it first launches
 * ItemSelectActivity with the same data. A long press opens WarehouseEditActivity for any row
 * except the one matching the "WareId" extra. The presenter loads rows with getWareList(isEnable)
 * and passes them to bindData, which refills the list the adapter shows.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.order.sale.ItemSelectActivity;
import com.ixdera.xzj.mvp.adapter.WareHouseAdapter2;
import com.ixdera.xzj.mvp.contract.enterprise.WarehouseListContract;
import com.ixdera.xzj.mvp.presenter.enterprise.WarehouseListPresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.ixdera.xzj.global.FunctionCode;

/**
 * 仓库管理
 */
public class WarehouseListActivity extends BaseActivity<WarehouseListPresenter> implements WarehouseListContract.View {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * The same list object is held by the adapter, so it is only ever refilled in place, never
     * replaced.
     */
    private List<InvWareVo> data;
    private WareHouseAdapter2 adapter;
    /**
     * Set in onPause so that the next onResume reloads once, for example after coming back from
     * the edit screen. The first onResume skips this because initData already loaded.
     */
    private boolean isUpdate = false;
    /**
     * Read from "isSelect". It chooses the tap behaviour and is also passed to every getWareList
     * call.
     */
    private boolean isEnable = false;
    /**
     * Id of the warehouse the caller has already chosen. Long-press editing of that row is
     * refused.
     */
    private String selectedWareId;
    /**
     * Taken from "SLIP_TYPE", defaulting to 0. Only OTHER_IN_WARE and OTHER_OUT_WARE change what a
     * tap does.
     */
    private int slip_type=0;
    @Override
    protected int initView() {
        return R.layout.activity_warehouse_list;
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("仓库");
        data = new ArrayList<>();
        isEnable = getIntent().getBooleanExtra("isSelect", false);
        selectedWareId =getIntent().getStringExtra("WareId");
        adapter = new WareHouseAdapter2(context, data);
        lv.setAdapter(adapter);
        slip_type=getIntent().getIntExtra("SLIP_TYPE",0);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (isEnable) {
                    InvWareVo invWareVo = data.get(i);
                    Intent intent = new Intent();
                    intent.putExtra("bean", invWareVo);
                    // The cast relies on data being an ArrayList, which is serializable.
                    intent.putExtra("list", (Serializable) data);
                    // For other-in/out slips, item selection follows right away with the same
                    // extras plus SALE_TYPE.
                    if(slip_type==FunctionCode.OTHER_IN_WARE||slip_type==FunctionCode.OTHER_OUT_WARE){
                        intent.setClass(context, ItemSelectActivity.class);
                        intent.putExtra("SALE_TYPE", slip_type);
                        launchActivity(intent);
                        finish();
                    }
                    // This also runs after the branch above, so the caller gets RESULT_OK with the
                    // same intent in both cases.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    showMessage("长按编辑");
                }
            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                InvWareVo invWareVo = data.get(i);
                // The check applies only when a WareId was passed. For example, with WareId "A",
                // the row whose id is "A" shows the message instead of opening the editor.
                if(StringUtils.isNotEmpty(selectedWareId) && invWareVo.getWareId().equals(selectedWareId) ){
                    showMessage("已选仓库不可编辑！");
                }else {
                    Intent intent = new Intent(WarehouseListActivity.this, WarehouseEditActivity.class);
                    intent.putExtra("bean", invWareVo);
                    startActivity(intent);
                }
                // Returning true consumes the long press, so onItemClick does not also fire for
                // it.
                return true;
            }
        });
        // This is the first load; the rows arrive later through bindData.
        mPresenter.getWareList(isEnable);
    }

    @Override
    protected WarehouseListPresenter initPresent() {
        return new WarehouseListPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void bindData(List<InvWareVo> wareList) {
        // Clearing before adding replaces every old row rather than appending to it.
        data.clear();
        data.addAll(wareList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(context, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        AppManager.getAppManager(context).startActivity(intent);
    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(context).finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUpdate) {
            mPresenter.getWareList(isEnable);
            isUpdate = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isUpdate = true;
    }

    @Override
    public void onClickRetry() {
        // The old rows are dropped before the reload and the view is told at once.
        data.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getWareList(isEnable);
    }

    @OnClick(R.id.ll_add)
    public void onViewClicked() {
        // No "bean" extra is passed, so the edit screen opens in add mode. The new row appears
        // after the onResume reload.
        startActivity(new Intent(this, WarehouseEditActivity.class));
    }
}
