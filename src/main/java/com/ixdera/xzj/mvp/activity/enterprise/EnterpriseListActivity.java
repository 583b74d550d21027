/*
 * Lists the enterprises available to the user page by page, and lets the user add one or switch
 * the default. Pages are fetched through the presenter's getAllEnterprises(page). bindData appends
 * each non-empty page and advances page, so page names the next page to request. Pull-to-refresh,
 * returning to the screen and a successful switch each clear the list and restart at page 1. The
 * add row opens EnterpriseInfoActivity in add mode.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.EnterPriceForMe;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.AppContext;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.EntListAdapter;
import com.ixdera.xzj.mvp.contract.enterprise.EnterpriseListContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.enterprise.EnterpriseListPresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseListActivity extends BaseActivity<EnterpriseListPresenter> implements EnterpriseListContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * Next page to request. It starts at 1 and rises by one for each non-empty page received.
     */
    private int page = 1;
    /**
     * Set in onPause, so onResume reloads only after the screen has been left, not on its first
     * showing.
     */
    private boolean refreshFlag = false;
    private EntListAdapter adapter;
    private List<EnterPriceForMe> data;

    @Override
    protected int initView() {
        return R.layout.activity_enterprise_list;
    }

    @Override
    protected void initData() {
        initXRefreshView();
        // Load-more requests the current page. Refresh first resets to page 1 and clears the rows,
        // so the reload does not append to old rows.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                mPresenter.getAllEnterprises(page);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getAllEnterprises(page);
            }
        });
        data = new ArrayList<>();
        // The adapter shares this list, so changes to data appear after notifyDataSetChanged. The
        // adapter also gets the presenter.
        adapter = new EntListAdapter(context, data, mPresenter);
        lv.setAdapter(adapter);
        mPresenter.getAllEnterprises(page);
    }

    @Override
    protected EnterpriseListPresenter initPresent() {
        return new EnterpriseListPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from another screen, such as the add form, reloads from page 1 so the list
        // reflects any changes made there.
        if (refreshFlag) {
            data.clear();
            page = 1;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            mPresenter.getAllEnterprises(page);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        refreshFlag = true;
    }

    /**
     * Stops both pull indicators before appending. An empty result on page 1 shows the empty
     * state. An empty result on a later page only ends loading and leaves page unchanged. Example:
     * pages 1 and 2 non-empty leaves page at 3, and an empty page 3 keeps it at 3.
     */
    @Override
    public void bindData(List<EnterPriceForMe> enterPriceForMes) {
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
        if (enterPriceForMes.size() > 0) {
            data.addAll(enterPriceForMes);
            page++;
            adapter.notifyDataSetChanged();
        } else if (page == 1) {
            showEmpty();
        }
    }

    /**
     * After a switch, sets the app-wide change flag, reloads the list from page 1, and stores the
     * new default enterprise code and name in LoginManager.
     */
    @Override
    public void switchSuc(EnterPriceForMe entvo) {
        AppContext.getInstance().setChange(true);
        page = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getAllEnterprises(page);
        LoginManager.getInstance().updateDefaultEnterpriseCode(entvo.getEnterpriseCode());
        LoginManager.getInstance().saveDefaultEnterpriseDesc(entvo.getEnterpriseDesc());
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
        AppManager.getAppManager(this).startActivity(intent);
    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(this).finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Opens the enterprise form in add mode; a fast repeated tap is ignored.
     */
    @OnClick(R.id.ll_add)
    public void onViewClicked() {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        Intent i = new Intent(this, EnterpriseInfoActivity.class);
        i.putExtra("isAdd", true);
        launchActivity(i);
    }
}
