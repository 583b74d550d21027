/*
 * Shows a paged, searchable list of customers or suppliers and turns a tapped row into the next
 * step of an order flow. The integer "tag" from the "arguments" bundle decides both which
 * presenter query getData issues and what skipMethod does with the tapped row. The fields page,
 * search and lists are shared state: refresh, search submit and search close all reset them before
 * calling getData again. setData appends each page that comes back, and loadFailed moves page back
 * after a failed later page. For PURCHASE_Y_BILL a tap only starts a presenter lookup, and the
 * next screen is picked when the presenter calls canOrder.
 */
package com.ixdera.xzj.mvp.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemSetVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.order.purchase.B_ItemSelectActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.I_ItemSelectActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.N_ItemSelectActivity;
import com.ixdera.xzj.mvp.activity.order.sale.ItemSelectActivity;
import com.ixdera.xzj.mvp.adapter.CS_SelectAdapter;
import com.ixdera.xzj.mvp.contract.order.CS_SelectContract;
import com.ixdera.xzj.mvp.presenter.order.CS_SelectPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.ixdera.xzj.global.FunctionCode;

/**
 * 类描述： 客户/供应商选择
 */
public class Cus_SupSelectActivity extends BaseActivity<CS_SelectPresenter> implements CS_SelectContract.View, SearchView.OnQueryTextListener {


    /**
     * Order type code read from the "tag" extra in initData; a value that matches no branch makes
     * getData send no request and makes a tap do nothing.
     */
    private int tag_type = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;//actioonbar
    @BindView(R.id.lv_select)
    ListView listView;
    @BindView(R.id.content_view)
    XRefreshView xRefreshView;

    private CS_SelectAdapter adapter;
    /**
     * One-based page number sent with every query; pull-up adds one to it before fetching, and
     * refresh or a new search sets it back to 1.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<EntOrgVo> lists = new ArrayList<>();
    /**
     * Filter text passed to every presenter query; it stays null until the user submits a search
     * or closes the search view.
     */
    private String search;
    /**
     * Row kept between the tap and the canOrder callback for PURCHASE_Y_BILL, because the
     * presenter answers asynchronously without the row.
     */
    private EntOrgVo cur_entOrgvo;

    @Override
    protected int initView() {
        return R.layout.activity_cus_sup_select;
    }

    @Override
    protected void initData() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        // The launching intent must carry an "arguments" bundle; getBundleExtra returns null when
        // it is absent, and getInt would then throw.
        Bundle bundle = getIntent().getBundleExtra("arguments");
        tag_type = bundle.getInt("tag");
        adapter = new CS_SelectAdapter(Cus_SupSelectActivity.this, lists);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                skipMethod(position);
            }
        });
        // The first page is requested before the refresh listener is attached; its rows arrive
        // later through setData.
        getData();
        initXRefreshView();
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // Moves to the next page before fetching, so setData appends it after the rows
                // already shown.
                page++;
                getData();
            }

            @Override
            public void onRefresh() {
                page = 1;
                // The list is cleared before fetching so that page 1 replaces the old rows instead
                // of being appended to them.
                lists.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });

    }

    // Loads customers or suppliers depending on the order type passed in "tag"
    public void getData() {
        // Each branch sets the title and picks a presenter query; the three sale types each call a
        // different customer query.
        if (tag_type == FunctionCode.SALE_O_BILL) {
            tvTitle.setText("客户选择");
            mPresenter.getCustomerList2(search, page);
        } else if (tag_type == FunctionCode.SALE_OUT_BILL) {
            tvTitle.setText("客户选择");
            mPresenter.getCustomerListInOrder(search, page);
        } else if (tag_type == FunctionCode.SALE_BACK_BILL) {
            tvTitle.setText("客户选择");
            mPresenter.getCustomerList(search, page);

        } else if (tag_type == FunctionCode.PURCHASE_Y_BILL) {
            tvTitle.setText("供应商选择");
            mPresenter.getSupplierList2(search, page);

        } else if (tag_type == FunctionCode.PURCHASE_IN_BILL) {
            tvTitle.setText("供应商选择");
            mPresenter.getSupplierList(search, page);
        } else if (tag_type == FunctionCode.PURCHASE_BACK_BILL) {
            tvTitle.setText("供应商选择");
            mPresenter.getSupplierList(search, page);

        } else if (tag_type == 300001 || tag_type == 300002) {
            // Reads rdsTypeCode from the same bundle: "CT" or "CG" selects the supplier list and
            // anything else selects customers. A missing value would throw on equals.
            String rdsTypeCode=getIntent().getBundleExtra("arguments").getString("rdsTypeCode");
            if(rdsTypeCode.equals("CT")||rdsTypeCode.equals("CG")) {
                tvTitle.setText("供应商选择");
                mPresenter.getSupplierList(search, page);
            }else {
                tvTitle.setText("客户选择");
                mPresenter.getCustomerListInOrder(search, page);
            }
        } else if (tag_type == FunctionCode.OTHER_IN_WARE) {
            tvTitle.setText("供应商选择");
            mPresenter.getSupplierList(search, page);
        } else if (tag_type == FunctionCode.OTHER_OUT_WARE) {
            tvTitle.setText("客户选择");
            mPresenter.getCustomerListInOrder(search, page);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_search_menu, menu);
        MenuItem item = menu.findItem(R.id.search);
        SearchView sView = (SearchView) item.getActionView();
        // Only a submitted query reaches onQueryTextSubmit; onQueryTextChange ignores typing.
        sView.setOnQueryTextListener(this);
        sView.setSubmitButtonEnabled(true);
        sView.setQueryHint("搜索内容");
        sView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view removes the filter and reloads from page 1; returning
                // false lets SearchView run its default close handling.
                search = "";
                page = 1;
                lists.clear();
                adapter.notifyDataSetChanged();
                getData();
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Consumes every menu item selection without acting on it.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submitted query restarts paging from page 1 with the new filter.
        search = query;
        page = 1;
        lists.clear();
        adapter.notifyDataSetChanged();
        getData();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone never triggers a request.
        return false;
    }

    @Override
    protected CS_SelectPresenter initPresent() {
        return new CS_SelectPresenter(this, this);
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void launchActivity(Intent intent) {
        AppManager.getAppManager(this).startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(context).finishActivity(Cus_SupSelectActivity.this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void setData(List<EntOrgVo> list) {
        // Both indicators are stopped because setData answers either a refresh or a load-more.
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        // A page shorter than GlobalConstant.rows marks the end of the data. For example, with
        // rows at 20, a page of 7 disables load-more. A full first page turns load-more back on. A
        // full later page leaves the flag as it was.
        if (page >= 1 && list.size() < GlobalConstant.rows)
            xRefreshView.setLoadComplete(true);
        else if (page == 1)
            xRefreshView.setLoadComplete(false);
        // Rows are appended; replacing the list on page 1 relies on the callers clearing it first.
        lists.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFailed(int failedPage) {
        // Only the load-more indicator is stopped here.
        xRefreshView.stopLoadMore();
        // A failed later page is asked for again on the next pull-up.
        if (failedPage > 1 && failedPage == page) {
            page--;
        }
    }

    /**
     * Position indexes lists directly, matching the adapter's order. Sale types open
     * ItemSelectActivity with "CUS_VEN" and "SALE_TYPE". Purchase in and back open
     * I_ItemSelectActivity with "entVo" and "order_type".
     */
    private void skipMethod(int position) {
        if (tag_type == FunctionCode.SALE_O_BILL) {
            Intent i = new Intent(context, ItemSelectActivity.class);
            i.putExtra("CUS_VEN", lists.get(position));
            i.putExtra("SALE_TYPE", FunctionCode.SALE_O_BILL);
            launchActivity(i);
            // The selector finishes after launching, so going back from the next screen skips it.
            finish();
        } else if (tag_type == FunctionCode.SALE_OUT_BILL) {
            Intent i = new Intent(context, ItemSelectActivity.class);
            i.putExtra("CUS_VEN", lists.get(position));
            i.putExtra("SALE_TYPE", FunctionCode.SALE_OUT_BILL);
            launchActivity(i);
            finish();
        } else if (tag_type == FunctionCode.SALE_BACK_BILL) {
            Intent i = new Intent(context, ItemSelectActivity.class);
            i.putExtra("CUS_VEN", lists.get(position));
            i.putExtra("SALE_TYPE", FunctionCode.SALE_BACK_BILL);
            launchActivity(i);
            finish();


        } else if (tag_type == FunctionCode.PURCHASE_Y_BILL) {
            // the next screen is chosen in canOrder() once the supplier info is known
            cur_entOrgvo = lists.get(position);
            // No finish here: the activity stays open until the presenter reports through
            // canOrder.
            mPresenter.getVenOpenApiInfo(lists.get(position).getRefEnt());


        } else if (tag_type == FunctionCode.PURCHASE_IN_BILL) {
            Intent intent = new Intent();
            intent.setClass(context, I_ItemSelectActivity.class);
            intent.putExtra("entVo", lists.get(position));
            intent.putExtra("order_type", tag_type);
            launchActivity(intent);
            finish();
        } else if (tag_type == FunctionCode.PURCHASE_BACK_BILL) {
            Intent intent = new Intent();
            intent.setClass(context, I_ItemSelectActivity.class);
            intent.putExtra("entVo", lists.get(position));
            intent.putExtra("order_type", tag_type);
            launchActivity(intent);
            finish();
        } else if (tag_type == 300001 || tag_type == 300002 || tag_type == FunctionCode.OTHER_IN_WARE || tag_type == FunctionCode.OTHER_OUT_WARE) {
            // return the selected entry to the caller
            Intent intent = new Intent();
            intent.putExtra("entVo", lists.get(position));
            // For these types the row goes back to the caller as this activity's result instead of
            // opening a new screen.
            setResult(RESULT_OK,intent);
            finish();
        }


    }

    //判断这供应商是否能订货
    @Override
    public void canOrder(boolean flag) {
        // A true flag opens B_ItemSelectActivity and false opens N_ItemSelectActivity; both get
        // the stored row, the order type and empty lists.
        if (flag) {
            Intent intent = new Intent(context, B_ItemSelectActivity.class);
            intent.putExtra("entVo", cur_entOrgvo);
            intent.putExtra("order_type", tag_type);
            // The lists are empty, so the next screen starts with no items picked; ArrayList is
            // Serializable, and the cast selects the putExtra overload for serializable values.
            List<EntItemVo> list1 =new ArrayList<>();
            List<EntItemSetVo> list2 = new ArrayList<>();
            intent.putExtra("items",(Serializable)list1);
            intent.putExtra("select", (Serializable)list2);
            launchActivity(intent);
            finish();

        } else {
            //商品非订货商品
            Intent intent = new Intent(context, N_ItemSelectActivity.class);
            // Uses the same extras as the orderable branch, so both item screens read the same
            // keys.
            intent.putExtra("entVo", cur_entOrgvo);
            intent.putExtra("order_type", tag_type);
            List<EntItemVo> list1 =new ArrayList<>();
            List<EntItemSetVo> list2 = new ArrayList<>();
            intent.putExtra("items",(Serializable)list1);
            intent.putExtra("select", (Serializable)list2);
            launchActivity(intent);
            finish();

        }
    }
}
