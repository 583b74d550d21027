/*
 * Shows the enterprise's delivery addresses as a paged list with pull-to-refresh and pull-up
 * loading. When started with the isChoice extra, it hands the tapped address back to the caller.
 * The first load, a refresh, a later resume and updateSus all reset page to 1, empty adsList and
 * call mPresenter.getData. The presenter answers through bindData with the rows and their page
 * number, or through loadFailed. The adapter draws from adsList, so each change to that list is
 * followed by notifyDataSetChanged.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntAddressVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.AdsListAdapter;
import com.ixdera.xzj.mvp.contract.enterprise.DeliveryAddressListContract;
import com.ixdera.xzj.mvp.presenter.enterprise.DeliveryAddressListPresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressListActivity extends BaseActivity<DeliveryAddressListPresenter>
        implements DeliveryAddressListContract.View {

    /**
     * Last page requested, 1-based; onLoadMore raises it before asking and loadFailed may lower it
     * again.
     */
    private int page = 1;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.content_view)
    XRefreshView contentView;
    @BindView(R.id.ads_add_btn)
    Button adsAddBtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private boolean isChoice;
    private List<EntAddressVo> adsList = new ArrayList<>();
    private AdsListAdapter adsAdapter;


    @Override
    protected int initView() {
        return R.layout.activity_delivery_address_list;
    }

    @Override
    protected void initData() {
        isChoice = getIntent().getBooleanExtra("isChoice", false);
        initXRefreshView();
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The page is advanced before the request, so a failed request has to roll it
                // back, which loadFailed does.
                page += 1;
                mPresenter.getData(page);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // Clearing here empties the screen at once; bindData clears again for page 1, so
                // rows from an earlier load are never shown twice.
                page = 1;
                adsList.clear();
                if (adsAdapter != null) {
                    adsAdapter.notifyDataSetChanged();
                }
                mPresenter.getData(page);
            }
        });
        mPresenter.getData(page);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside choice mode a row tap does nothing here. In choice mode the launching
                // intent is reused to carry the picked address back under "adsVo" with RESULT_OK.
                if (isChoice) {
                    Intent intent = getIntent();
                    intent.putExtra("adsVo", (Serializable) adsList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When isFromCreate is false the list is reloaded from page 1, so an address added through
        // the screen opened by onViewClicked shows up on return.
        if (!isFromCreate) {
            page = 1;
            adsList.clear();
            if (adsAdapter != null) {
                adsAdapter.notifyDataSetChanged();
            }
            mPresenter.getData(page);
        }
    }

    @Override
    protected DeliveryAddressListPresenter initPresent() {
        return new DeliveryAddressListPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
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

    @Override
    public void bindData(List<EntAddressVo> lists, int c_page) {
        // An empty first page shows the empty view; an empty later page appends nothing and only
        // stops the loading indicators.
        if (c_page == 1 && lists.size() <= 0) {
            showEmpty();
        } else {
            contentView.setVisibility(View.VISIBLE);
            if (c_page == 1) {
                adsList.clear();
            }
            adsList.addAll(lists);
            // Moves each default ("Y") address to the front. Removing at i and inserting at 0
            // leave the rows after i at their old indices, so each row is still visited once. For
            // example, [A, B(Y), C] becomes [B, A, C] at i = 1, and i = 2 then checks C. With
            // several defaults, the last one found ends up first.
            for (int i = 0; i < adsList.size(); i++) {
                if (adsList.get(i).getIsDefault().equals("Y")) {
                    EntAddressVo ads = adsList.get(i);
                    adsList.remove(ads);
                    adsList.add(0, ads);
                }
            }
            // The adapter is built once around adsList and afterwards only notified, so adsList
            // must stay the same list object.
            if (adsAdapter == null) {
                adsAdapter = new AdsListAdapter(this, adsList, mPresenter, isChoice);
                lv.setAdapter(adsAdapter);
            } else {
                adsAdapter.notifyDataSetChanged();
            }
        }
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
    }

    @Override
    public void loadFailed(int failedPage) {
        xRefreshView.stopLoadMore();
        // A failed later page is asked for again on the next pull-up.
        if (failedPage > 1 && failedPage == page) {
            // Example: a pull-up raised page to 3 and page 3 failed, so page drops back to 2 and
            // the next pull-up asks for 3 again. A failure reported for an older page leaves page
            // alone.
            page--;
        }
    }

    @OnClick(R.id.ads_add_btn)
    public void onViewClicked() {
        Intent intent = new Intent(context, DeliveryAddressDetailActivity.class);
        intent.putExtra("isAdd", true);
        launchActivity(intent);
    }

    @Override
    public void updateSus() {
        page = 1;
        adsList.clear();
        adsAdapter.notifyDataSetChanged();
        mPresenter.getData(page);
    }
}
