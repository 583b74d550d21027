/*
 * Shows sales orders page by page, with pull-to-refresh and load-more, and lets the user tick
 * orders and merge them into one purchase. A radio group switches between state "M", which uses
 * the checkable adapter and shows the select-all and send bar, and state "D", which hides that bar
 * and uses adapter2. A reload resets page to 1, clears the shared datas list, and calls
 * getSaleList with the current state, page, search and dates; the presenter answers through
 * bindData, which appends. Send joins the ticked bill numbers into one string and requests the
 * merged items. getItems then opens B_MergeOrderActivity and finishes this screen.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.adapter.MergeOrderAdapter;
import com.ixdera.xzj.mvp.adapter.MergeOrderAdapter2;
import com.ixdera.xzj.mvp.contract.order.purchase.MergeOrderContract;
import com.ixdera.xzj.mvp.presenter.order.purchase.MergeOrderPresenter;
import com.ixdera.xzj.ui.dialog.SelectDateDialog;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 合并单据
 */
public class MergeOrderActivity extends BaseActivity<MergeOrderPresenter> implements MergeOrderContract.View, MergeOrderAdapter.BtnCallListener {

    @BindView(R.id.lv_orders)
    ListView lv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.linearlayout)
    LinearLayout linearLayout;
    @BindView(R.id.layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.radioGroup)
    RadioGroup rgb;
    /**
     * Both adapters render the same datas list; only adapter keeps the ticked bill numbers,
     * through getListStr and setListStr.
     */
    private MergeOrderAdapter adapter;
    private MergeOrderAdapter2 adapter2;
    private EntOrgVo orgVo;
    private String search = "";
    private List<SalOrderVo> datas = new ArrayList<>();
    /**
     * state is "M" or "D". The dates stay null until the date dialog returns, and are then passed
     * to getSaleList unchanged.
     */
    private String state="M",endDate,startDate;
    /**
     * One-based page number. It is raised before each load-more request and lowered again by
     * loadFailed when that page fails.
     */
    private int page = 1;

    @Override
    protected int initView() {
        return R.layout.activity_merge_order;
    }

    @Override
    protected void initData() {
        orgVo = (EntOrgVo) getIntent().getSerializableExtra("entVo");
        // Initial request: state "M", page 1, empty search and no date range.
        mPresenter.getSaleList(state,page, search, startDate, endDate);
        adapter = new MergeOrderAdapter(this, datas, this);
        lv.setAdapter(adapter);
        adapter2 = new MergeOrderAdapter2(this,datas);
        initXRefreshView();
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The page is raised before the request, so the request asks for the next page;
                // loadFailed undoes this when that page fails.
                page++;
                mPresenter.getSaleList(state,page, search, startDate, endDate);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                page = 1;
                // The list is cleared before the request so that bindData appends to an empty
                // list. The ticks are reset as well, because they named bills from the old list.
                datas.clear();
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                mPresenter.getSaleList(state,page, search, startDate, endDate);
                adapter.setListStr(new ArrayList<String>());
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A merge request is sent only when at least one bill is ticked.
                if (adapter.getListStr() != null && adapter.getListStr().size() > 0)
                {
                    mPresenter.getMergeItems(orgVo.getRefEnt(), getOrders());
                }
                else
                {
                    showMessage("请选择单据下单");
                }
            }
        });
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checked, every loaded bill number becomes ticked; when unchecked, the ticks
                // become an empty list. With no data loaded, the box toggles but the ticks are
                // left as they were.
                if (datas.size()>0) {
                    List<String> list = new ArrayList<>();
                    if (cbAll.isChecked()) {
                        for (SalOrderVo vo :
                                datas) {
                            list.add(vo.getBillNo());
                        }
                        adapter.setListStr(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        list.clear();
                        adapter.setListStr(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        //日期筛选
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDateDialog selectDialog = new SelectDateDialog(context, new SelectDateDialog.SelectFinish() {
                    @Override
                    public void finishSec(String start, String end) {
                        startDate=start;
                        endDate=end;
                        // The label drops the first five characters of each bound and needs both
                        // bounds; clearing either one restores the placeholder text.
                        if (StringUtils.isNotEmpty(start) && StringUtils.isNotEmpty(end))
                        {
                            tvDate.setText(start.substring(5)+"--"+end.substring(5));
                        }
                        else
                        {
                            tvDate.setText("日期筛选");
                        }
                        // The new range triggers a page-1 reload with the ticks cleared.
                        page = 1;
                        datas.clear();
                        adapter.notifyDataSetChanged();
                        adapter.setListStr(new ArrayList<String>());
                        mPresenter.getSaleList(state,page, search, startDate, endDate);
                    }
                });
                selectDialog.show();
            }
        });
        rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId)
                {
                    // Mode "M": shows the select-all bar and the bottom layout, and reloads page 1
                    // in merge mode.
                    case R.id.rb_a:
                        linearLayout.setVisibility(View.VISIBLE);
                        page = 1;
                        datas.clear();
                        adapter.notifyDataSetChanged();
                        adapter2.notifyDataSetChanged();
                        state="M";
                        adapter.setFlag(true);
                        relativeLayout.setVisibility(View.VISIBLE);
                        mPresenter.getSaleList(state, page, search, startDate, endDate);
                        break;
                    // Mode "D": hides both bars and reloads page 1. This mode has no select or
                    // send actions.
                    case R.id.rb_b:
                        linearLayout.setVisibility(View.GONE);
                        page = 1;
                        datas.clear();
                        adapter.notifyDataSetChanged();
                        adapter2.notifyDataSetChanged();
                        state="D";
                        adapter2.setFlag(false);
                        relativeLayout.setVisibility(View.GONE);
                        mPresenter.getSaleList(state, page, search, startDate, endDate);
                        break;
                }
            }
        });
    }

    /**
     * Joins the ticked bill numbers with commas and no trailing separator. For example,
     * ["A1","B2"] gives "A1,B2", and an empty selection gives "".
     */
    private String getOrders() {
        List<String> strList = adapter.getListStr();
        StringBuffer strBuffer = new StringBuffer();
        for (String str : strList) {
            if (strBuffer.length() == 0) {
                strBuffer.append(str);
            } else {
                strBuffer.append(",");
                strBuffer.append(str);
            }
        }
        return strBuffer.toString();
    }

    @Override
    protected MergeOrderPresenter initPresent() {
        return new MergeOrderPresenter(this, this);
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
    public void bindData(List<SalOrderVo> lists) {
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        // A page shorter than GlobalConstant.rows is taken as the last one, so load-more is
        // switched off.
        if (lists.size() < GlobalConstant.rows) {
            xRefreshView.setLoadComplete(true);
        }
        datas.addAll(lists);
        // On page 1 the list view is given the adapter for the current state, so switching modes
        // also swaps the renderer; later pages only notify the adapter that is in use.
        if (page == 1) {
            if (state.equals("M"))
                lv.setAdapter(adapter);
            else
                lv.setAdapter(adapter2);
        } else {
            if (state.equals("M"))
                adapter.notifyDataSetChanged();
            else
                adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void loadFailed(int failedPage) {
        xRefreshView.stopLoadMore();
        // A failed later page is asked for again on the next pull-up.
        if (failedPage > 1 && failedPage == page) {
            page--;
        }
    }

    @Override
    public void getItems(List<EntItemVo> lists) {
        // Passes the merged items, the enterprise and the comma-joined bill numbers to
        // B_MergeOrderActivity, then finishes this screen. The item list is cast to Serializable,
        // so the list the presenter returns must be serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("spro", (Serializable) lists);
        bundle.putSerializable("entVo", orgVo);
        bundle.putString("orders",getOrders());
        skipActivity(this, B_MergeOrderActivity.class, bundle);
        killMyself();
    }

    @Override
    public void delSuc() {
        // After a delete succeeds, the list reloads from page 1 and the ticks are cleared.
        page = 1;
        datas.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getSaleList(state, page, search, startDate, endDate);
        adapter.setListStr(new ArrayList<String>());
    }

    /**
     * Adapter callback fired by a row's delete button; the bill number is passed to the presenter,
     * which replies through delSuc.
     */
    @Override
    public void delMethod(String billNo) {
        mPresenter.getDelItems(billNo);
    }
}
