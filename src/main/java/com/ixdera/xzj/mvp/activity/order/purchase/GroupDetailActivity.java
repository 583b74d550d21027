/*
 * Shows one item set, with its name in a header and its detail items in a list. initData reads the
 * set id from the launch Intent and asks the presenter to load it. The presenter later calls
 * bindData with the result, which fills the views. Toast, launch and finish requests from the
 * presenter go through ToastUtil and AppManager.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemSetVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.GroupItemAdapter;
import com.ixdera.xzj.mvp.contract.order.purchase.GroupDetailContract;
import com.ixdera.xzj.mvp.presenter.order.purchase.GroupDetailPresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailActivity extends BaseActivity<GroupDetailPresenter> implements GroupDetailContract.View {

    @BindView(R.id.tv_g_name)
    TextView tvName;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private GroupItemAdapter adapter;
    /**
     * Backing list for the adapter; bindData appends to it, and nothing in this class clears it.
     */
    private List<EntItemVo> lists = new ArrayList<>();


    @Override
    protected int initView() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initData() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Precondition: the starting Intent carries a Bundle extra named arguments, or this line
        // throws a NullPointerException; a missing id key passes null on to the presenter.
        String setId = getIntent().getBundleExtra("arguments").getString("id");
        mPresenter.getItem(setId);
    }

    @Override
    protected GroupDetailPresenter initPresent() {
        return new GroupDetailPresenter(this, this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(this, message);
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
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void bindData(EntItemSetVo vo) {
        tvName.setText(vo.getSetName());
        lists.addAll(vo.getDetailList());
        // Each call builds a fresh adapter over the whole accumulated list rather than updating
        // the previous adapter.
        adapter = new GroupItemAdapter(this, lists);
        lv.setAdapter(adapter);
    }
}
