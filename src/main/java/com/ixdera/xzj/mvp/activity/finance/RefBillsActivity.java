/*
 * Shows bills that can be referenced for a given BillsDetail and returns the tapped one to the
 * caller. initData reads the "bean" extra, requests the list, then sets up pull-to-refresh and the
 * list view. The presenter's answer arrives in loadData, which stops both refresh indicators and
 * shows the rows. A tap puts the chosen bill back under "bean" in the calling intent and closes
 * the screen.
 */
package com.ixdera.xzj.mvp.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.finance.BillsDetail;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.RefBillsAdapter;
import com.ixdera.xzj.mvp.contract.finance.RefBillsContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.finance.RefBillsPresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

public class RefBillsActivity extends BaseActivity<RefBillsPresenter> implements RefBillsContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv)
    ListView lv;
    private RefBillsAdapter adapter;

    @Override
    protected int initView() {
        return R.layout.activity_unblance_bills;
    }

    /**
     * Raised on each load-more and passed to search.
     */
    private int page = 1;
    private BillsDetail billsDetail;
    @Override
    protected void initData() {
        // The "bean" extra is required: search reads its RdsTypeCode and NodeOrgId, so a missing
        // extra throws here.
        billsDetail = (BillsDetail) getIntent().getSerializableExtra("bean");
        search(billsDetail, page);
        initRefresh();
        initListView();
    }

    private void initRefresh() {
        // Sets up xRefreshView through the base class before the listener is attached to it.
        initXRefreshView();
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Load-more reruns the same query with the next page number.
                page++;
                search(billsDetail, page);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();

                // Refresh passes 1 but does not reset page, so later load-mores keep counting from
                // where they were.
                search(billsDetail, 1);

            }
        });
    }

    private void initListView() {
        adapter = new RefBillsAdapter(context, R.layout.item_bills_ref);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Overwrites the incoming "bean" with the chosen row, and the caller's other
                // extras go back with it.
                setResult(RESULT_OK, getIntent().putExtra("bean", adapter.getItem(position)));
                killMyself();
            }
        });
    }

    /**
     * The query is built from the enterprise code and the bean's RdsTypeCode and NodeOrgId only.
     */
    private void search(BillsDetail billsDetail, int page) {
        mPresenter.getRefBills(LoginManager.getInstance().getDefaultEnterpriseCode(), billsDetail.getRdsTypeCode(), billsDetail.getNodeOrgId());
    }

    @Override
    protected RefBillsPresenter initPresent() {
        return new RefBillsPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void loadData(List<BillsDetail> bills) {
        // Stopping both indicators ends whichever gesture started the request.
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        // The query has no page, so every answer is the whole list and replaces what is shown.
        adapter.replaceAll(bills);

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
}
