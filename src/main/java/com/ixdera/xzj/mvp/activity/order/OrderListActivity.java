/*
 * Shows a paged, searchable list of purchase or sales documents split over three tabs, and opens
 * an edit or detail screen for a tapped row. Two fields pick what is loaded: order_tag is the
 * document type, read from the launching intent and changed by the title dialog, and tag is the
 * tab. Together they choose one of six presenter loaders. Every reload sets page to 1 and clears
 * the list it will refill, while pull-up loading raises page. The presenter answers through
 * setData1, setData2 or setData3, which append rows and bind an adapter, or through loadFailed,
 * which rolls page back; picking the third or fourth type hands over to ElseOrderActivity and
 * finishes this screen.
 */
package com.ixdera.xzj.mvp.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.order.purchase.B_OrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.B_OrderEditActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.I_OrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.I_OrderEditActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.NOrderEditActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.O_OrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.O_OrderEditActivity;
import com.ixdera.xzj.mvp.activity.order.sale.CusOrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.sale.NewCusOrderActivity;
import com.ixdera.xzj.mvp.activity.order.sale.NewSaleReturnSlipActivity;
import com.ixdera.xzj.mvp.activity.order.sale.NewSaleSlipActivity;
import com.ixdera.xzj.mvp.activity.order.sale.SaleReturnSlipDetailActivity;
import com.ixdera.xzj.mvp.activity.order.sale.SaleSlipDetailActivity;
import com.ixdera.xzj.mvp.adapter.OrderListAdapter;
import com.ixdera.xzj.mvp.contract.order.OrderListContract;
import com.ixdera.xzj.mvp.presenter.order.OrderListPresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity<OrderListPresenter> implements OrderListContract.View, SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_a)
    RadioButton rbA;
    @BindView(R.id.rb_b)
    RadioButton rbB;
    @BindView(R.id.rb_c)
    RadioButton rbC;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.lv_item)
    ListView lvOrder;

    private OrderListAdapter adapter_b;// 要货单适配
    private OrderListAdapter adapter_cx;// 进货、销售及退货单适配
    private OrderListAdapter adapter_o;// 销售订单
    /**
     * Titles indexed by order_tag; this activity lists only indexes 0 and 1 itself, and
     * selectDialog sends indexes 2 and 3 to ElseOrderActivity.
     */
    private String[] typeStrs = {"采购单据", "销售单据", "库存明细", "收支明细"};

    private int order_tag = 0;// 0 采购单据 1 销售单据
    private int tag = 0;// 0 要货/订单 1 进货/销售 2 退货
    /**
     * Page of the latest request: reset to 1 on every reload, raised by onLoadMore, lowered again
     * by loadFailed, and read by the setData methods to tell a first page from an appended one.
     */
    int page = 1;
    /**
     * Filter passed to every loader, so it also applies to tab changes and later pages; null until
     * a query is submitted, and set to an empty string when the search view closes or a type is
     * chosen in the dialog.
     */
    private String search;

    private List<PurOrderVo> lists_b = new ArrayList<>();// 要货单
    private List<InvSaleVo> lists_cx = new ArrayList<>();// 进货、销售及退货单
    private List<SalOrderVo> lists_s = new ArrayList<>();// 销售订单
    /**
     * Id of the checked radio button, kept so selectDialog can tell whether clicking rbA would
     * change the check and fire the tab listener.
     */
    private int currentRb;

    @Override
    protected int initView() {
        return R.layout.activity_order_list;
    }

    /**
     * Reloads page 1 of the current tab whenever the activity resumes, so a record changed in an
     * editor opened from onItemClick shows its new state on return. The list is cleared and its
     * adapter notified before the request, so old rows are not shown and the reply appended by the
     * setData methods starts from empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // Mapping used here and in the tab, load-more, refresh, search-close and search-submit
        // handlers: order_tag 0 with tag 0, 1, 2 calls getDataMethod, getPurchaseSlipList,
        // getReturnPurchaseList; order_tag 1 calls getSaleList, getSlipList, getReturnSlipList. A
        // change to one copy must be made in all of them.
        if (order_tag == 0) {
            if (tag == 0) {
                lists_b.clear();
                if (adapter_b != null) adapter_b.notifyDataSetChanged();
                mPresenter.getDataMethod(page, search);
            } else if (tag == 1) {
                lists_cx.clear();
                if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                mPresenter.getPurchaseSlipList(page, search);
            } else if (tag == 2) {
                lists_cx.clear();
                if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                mPresenter.getReturnPurchaseList(page, search);
            }
        } else if (order_tag == 1) {
            if (tag == 0) {
                lists_s.clear();
                if (adapter_o != null) adapter_o.notifyDataSetChanged();
                mPresenter.getSaleList(page, search);
            } else if (tag == 1) {
                lists_cx.clear();
                if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                mPresenter.getSlipList(page, search);
            } else if (tag == 2) {
                lists_cx.clear();
                if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                mPresenter.getReturnSlipList(page, search);
            }
        }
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
        // The launching intent must carry a bundle under "arguments"; without it this line throws,
        // and a bundle without "order_tag" yields 0, the purchase type. A value outside 0 to 3
        // makes the typeStrs lookup on the next line throw.
        order_tag = getIntent().getBundleExtra("arguments").getInt("order_tag");
        tvTitle.setText(typeStrs[order_tag]);
        if (order_tag == 0) {
            rbA.setText("要货");
            rbB.setText("进货");
            rbC.setText("退货");
        } else {
            rbA.setText("订单");
            rbB.setText("销售");
            rbC.setText("退货");
        }
        lvOrder.setOnItemClickListener(this);

        // Starts as rbA to match tag 0, the tab every type opens on.
        currentRb = rbA.getId();

        // A tab change empties all three lists, not only the one about to be refilled, since
        // lists_cx serves two tabs and the list view may still hold an adapter over another list;
        // then page 1 of the new tab is requested.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                lists_b.clear();
                if (adapter_b != null) adapter_b.notifyDataSetChanged();
                lists_cx.clear();
                if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                lists_s.clear();
                if (adapter_o != null) adapter_o.notifyDataSetChanged();
                currentRb = checkedId;
                switch (checkedId) {
                    case R.id.rb_a:
                        tag = 0;
                        page = 1;
                        if (order_tag == 0)
                            mPresenter.getDataMethod(page, search);
                        else
                            mPresenter.getSaleList(page, search);
                        break;
                    case R.id.rb_b:
                        tag = 1;
                        page = 1;
                        if (order_tag == 0)
                            mPresenter.getPurchaseSlipList(page, search);
                        else
                            mPresenter.getSlipList(page, search);
                        break;
                    case R.id.rb_c:
                        tag = 2;
                        page = 1;
                        if (order_tag == 0)
                            mPresenter.getReturnPurchaseList(page, search);
                        else
                            mPresenter.getReturnSlipList(page, search);
                        break;
                }
            }
        });

        // Load-more asks for the next page of the current tab without clearing anything, so the
        // setData methods append; refresh restarts at page 1 exactly like onResume.
        initXRefreshView();
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            //刷新加载更多
            @Override
            public void onLoadMore(boolean isSilence) {
                // Example: with pages 1 and 2 shown, page becomes 3 before the request; if it
                // fails, loadFailed(3) sets page back to 2, so the next pull-up asks for page 3
                // again.
                page++;
                if (order_tag == 0) {
                    if (tag == 0) {
                        mPresenter.getDataMethod(page, search);
                    } else if (tag == 1) {
                        mPresenter.getPurchaseSlipList(page, search);
                    } else if (tag == 2) {
                        mPresenter.getReturnPurchaseList(page, search);
                    }
                } else if (order_tag == 1) {
                    if (tag == 0) {
                        mPresenter.getSaleList(page, search);
                    } else if (tag == 1) {
                        mPresenter.getSlipList(page, search);
                    } else if (tag == 2) {
                        mPresenter.getReturnSlipList(page, search);
                    }
                }

            }

            @Override
            public void onRefresh() {
                page = 1;
                if (order_tag == 0) {
                    if (tag == 0) {
                        lists_b.clear();
                        if (adapter_b != null) adapter_b.notifyDataSetChanged();
                        mPresenter.getDataMethod(page, search);
                    } else if (tag == 1) {
                        lists_cx.clear();
                        if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                        mPresenter.getPurchaseSlipList(page, search);
                    } else if (tag == 2) {
                        lists_cx.clear();
                        if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                        mPresenter.getReturnPurchaseList(page, search);
                    }
                } else if (order_tag == 1) {
                    if (tag == 0) {
                        lists_s.clear();
                        if (adapter_o != null) adapter_o.notifyDataSetChanged();
                        mPresenter.getSaleList(page, search);
                    } else if (tag == 1) {
                        lists_cx.clear();
                        if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                        mPresenter.getSlipList(page, search);
                    } else if (tag == 2) {
                        lists_cx.clear();
                        if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                        mPresenter.getReturnSlipList(page, search);
                    }
                }
            }
        });

        // Tapping the title opens the document type chooser.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog();
            }
        });
    }

    /**
     * Lists the four entries of typeStrs; the chosen index which is also the order_tag it selects.
     */
    private void selectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.index_dialog);
        builder.setAdapter(new ArrayAdapter<String>(context, R.layout.index_date_item_layout, typeStrs), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any choice resets paging and drops the filter; a new type also selects tab A.
                page = 1;
                search = "";
                // Picking the type already shown only resets page and search; it does not
                // reload the list.
                if (order_tag != which) {
                    tag = 0;
                    // Only cases 2 and 3 use this bundle.
                    Bundle bundle = new Bundle();
                    switch (which) {
                        case 0:
                            order_tag = 0;
                            tvTitle.setText(typeStrs[which]);
                            rbA.setText("要货");
                            rbB.setText("进货");
                            rbC.setText("退货");
                            // If rbA is already checked, performClick leaves the checked id
                            // unchanged and the tab listener does not fire, so the list is cleared
                            // and page 1 loaded here directly. Otherwise clicking rbA makes the
                            // listener set tag 0, clear all lists and load page 1.
                            if (currentRb == rbA.getId()) {
                                lists_b.clear();
                                if (adapter_b != null) adapter_b.notifyDataSetChanged();
                                mPresenter.getDataMethod(page, search);
                            } else {
                                rbA.performClick();
                            }
                            break;
                        case 1:
                            order_tag = 1;
                            tvTitle.setText(typeStrs[which]);
                            rbA.setText("订单");
                            rbB.setText("销售");
                            rbC.setText("退货");
                            if (currentRb == rbA.getId()) {
                                lists_s.clear();
                                if (adapter_o != null) adapter_o.notifyDataSetChanged();
                                mPresenter.getSaleList(page, search);
                            } else {
                                rbA.performClick();
                            }
                            break;
                        case 2:
                            order_tag = 2;
                            bundle.putInt("order_tag", order_tag);
                            // Types 2 and 3 are shown by ElseOrderActivity, which receives the
                            // type under the key "order_tag"; this activity then finishes through
                            // killMyself.
                            skipActivity(OrderListActivity.this, ElseOrderActivity.class, bundle);
                            killMyself();
                            break;
                        case 3:
                            order_tag = 3;
                            bundle.putInt("order_tag", order_tag);
                            skipActivity(OrderListActivity.this, ElseOrderActivity.class, bundle);
                            killMyself();
                            break;
                        default:
                            break;
                    }
                }
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_search_menu, menu);
        // Adds a search box to the toolbar; this activity is its query listener, so submissions go
        // to onQueryTextSubmit.
        MenuItem item = menu.findItem(R.id.search);
        SearchView sView = (SearchView) item.getActionView();
        sView.setOnQueryTextListener(this);
        sView.setSubmitButtonEnabled(true);
        sView.setQueryHint("搜索内容");
        // Closing the search box drops the filter and reloads page 1 of the current tab
        // unfiltered; returning false lets the SearchView run its own close behaviour as well.
        sView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                search = "";
                page = 1;
                if (order_tag == 0) {
                    if (tag == 0) {
                        lists_b.clear();
                        if (adapter_b != null) adapter_b.notifyDataSetChanged();
                        mPresenter.getDataMethod(page, search);
                    } else if (tag == 1) {
                        lists_cx.clear();
                        if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                        mPresenter.getPurchaseSlipList(page, search);
                    } else if (tag == 2) {
                        lists_cx.clear();
                        if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                        mPresenter.getReturnPurchaseList(page, search);
                    }
                } else if (order_tag == 1) {
                    if (tag == 0) {
                        lists_s.clear();
                        if (adapter_o != null) adapter_o.notifyDataSetChanged();
                        mPresenter.getSaleList(page, search);
                    } else if (tag == 1) {
                        lists_cx.clear();
                        if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                        mPresenter.getSlipList(page, search);
                    } else if (tag == 2) {
                        lists_cx.clear();
                        if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                        mPresenter.getReturnSlipList(page, search);
                    }
                }
                return false;
            }
        });
        return true;
    }

    /**
     * Reports every menu item as handled without acting on it; back navigation goes through the
     * toolbar navigation listener set in initData.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    /**
     * Stores the query as the filter for this reload and for later pages and tab changes, then
     * reloads page 1 of the current tab. Returning false lets the SearchView carry out its default
     * submit action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        search = query;
        page = 1;
        if (order_tag == 0) {
            if (tag == 0) {
                lists_b.clear();
                if (adapter_b != null) adapter_b.notifyDataSetChanged();
                mPresenter.getDataMethod(page, search);
            } else if (tag == 1) {
                lists_cx.clear();
                if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                mPresenter.getPurchaseSlipList(page, search);
            } else if (tag == 2) {
                lists_cx.clear();
                if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                mPresenter.getReturnPurchaseList(page, search);
            }
        } else if (order_tag == 1) {
            if (tag == 0) {
                lists_s.clear();
                if (adapter_o != null) adapter_o.notifyDataSetChanged();
                mPresenter.getSaleList(page, search);
            } else if (tag == 1) {
                lists_cx.clear();
                if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                mPresenter.getSlipList(page, search);
            } else if (tag == 2) {
                lists_cx.clear();
                if (adapter_cx != null) adapter_cx.notifyDataSetChanged();
                mPresenter.getReturnSlipList(page, search);
            }
        }
        return false;
    }

    /**
     * Typing alone never filters; only a submitted query reaches the loaders.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    protected OrderListPresenter initPresent() {
        return new OrderListPresenter(this, this);
    }

    @Override
    public void hideLoading() {


    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(context, message);
    }

    /**
     * Starts the screen through AppManager instead of this activity's own startActivity; the sales
     * branches of onItemClick open their screens this way.
     */
    @Override
    public void launchActivity(Intent intent) {
        AppManager.getAppManager(context).startActivity(intent);
    }

    /**
     * Finishes through AppManager; selectDialog calls this after handing over to
     * ElseOrderActivity.
     */
    @Override
    public void killMyself() {
        AppManager.getAppManager(context).finishActivity(this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    /**
     * Receives a page of rows for the purchase tab 0 and appends them to lists_b. A reply shorter
     * than GlobalConstant.rows marks loading complete: with rows 20, a reply of 20 keeps pull-up
     * loading on, while 7 or an empty reply turns it off.
     */
    @Override
    public void setData1(List<PurOrderVo> list) {
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        lists_b.addAll(list);
        if (page >= 1 && list.size() < GlobalConstant.rows) {
            xRefreshView.setLoadComplete(true);
        } else {
            xRefreshView.setLoadComplete(false);
        }

        // The adapter is built only once. On later page-1 replies it is attached again, because
        // after a tab change the list view may be showing adapter_cx or adapter_o, and then it is
        // notified.
        if (page == 1 && adapter_b == null) {
            adapter_b = new OrderListAdapter<>(this, lists_b, tag);
            lvOrder.setAdapter(adapter_b);
        } else {
            if (page == 1) {
                lvOrder.setAdapter(adapter_b);
            }
            adapter_b.notifyDataSetChanged();
        }
    }

    /**
     * Receives a page for either receipt or return tab of either type, all sharing lists_cx.
     * OrderListAdapter gets tag when it is built, so every page 1 builds a fresh adapter with the
     * current tag, and later pages only notify the existing one.
     */
    @Override
    public void setData2(List<InvSaleVo> list) {
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        lists_cx.addAll(list);
        // Same end-of-data rule as setData1: a reply shorter than GlobalConstant.rows turns
        // pull-up loading off.
        if (page >= 1 && list.size() < GlobalConstant.rows) {
            xRefreshView.setLoadComplete(true);
        } else {
            xRefreshView.setLoadComplete(false);
        }

        if (page == 1) {
            adapter_cx = new OrderListAdapter<>(this, lists_cx, tag);
            lvOrder.setAdapter(adapter_cx);
        } else {
            adapter_cx.notifyDataSetChanged();
        }
    }

    /**
     * Receives a page for the sales order tab and appends it to lists_s, following the same rules
     * as setData1 but with adapter_o.
     */
    @Override
    public void setData3(List<SalOrderVo> list) {
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        lists_s.addAll(list);
        if (page >= 1 && list.size() < GlobalConstant.rows) {
            xRefreshView.setLoadComplete(true);
        } else {
            xRefreshView.setLoadComplete(false);
        }

        if (page == 1 && adapter_o == null) {
            adapter_o = new OrderListAdapter<>(this, lists_s, tag);
            lvOrder.setAdapter(adapter_o);
        } else {
            if (page == 1) {
                lvOrder.setAdapter(adapter_o);
            }
            adapter_o.notifyDataSetChanged();
        }
    }

    /**
     * Only the load-more animation is stopped here, and a failed first page changes nothing else
     * in this method.
     */
    @Override
    public void loadFailed(int failedPage) {
        xRefreshView.stopLoadMore();
        // A failed later page keeps the rows shown instead of the error view, and is asked for
        // again on the next pull-up.
        if (failedPage > 1) {
            showContent();
            // Rolling back only when failedPage equals page means a late failure cannot undo a
            // reload. For example, if refresh has already reset page to 1 and a failure for page 3
            // arrives, the rows are shown but page stays 1.
            if (failedPage == page) {
                page--;
            }
        }
    }

    /**
     * position indexes straight into the list for the current order_tag and tag, so that list must
     * be the one behind the shown adapter. A status of "N" opens an editor, marked with isAdd
     * false or IsEdit true; any other status opens a read-only detail screen. Purchase screens get
     * the record through skipActivity and a bundle, while sales screens get it as Intent extras
     * via launchActivity, under different keys.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        if (order_tag == 0) {
            if (tag == 0) {
                String cusType = lists_b.get(position).getCusType();
                if (lists_b.get(position).getStatus().equals("N")) {
                    bundle.putBoolean("isAdd", false);
                    bundle.putSerializable("purOrder", lists_b.get(position));
                    // proType is stored as the Integer 1 through putSerializable.
                    bundle.putSerializable("proType", 1);
                    // A requisition whose cusType is "Z" opens B_OrderEditActivity; an empty or
                    // any other cusType opens NOrderEditActivity.
                    if (StringUtils.isNotEmpty(cusType) && cusType.equals("Z")) {
                        skipActivity(this, B_OrderEditActivity.class, bundle);
                    } else
                        skipActivity(this, NOrderEditActivity.class, bundle);
                } else {
                    bundle.putSerializable("purOrder", lists_b.get(position));
                    skipActivity(this, B_OrderDetailActivity.class, bundle);
                }
            } else if (tag == 1) {
                if (lists_cx.get(position).getStatus().equals("N")) {
                    // A status-N receipt that has a non-empty refBillNo still opens the detail
                    // screen; only receipts without a reference open the editor.
                    if (StringUtils.isNotEmpty(lists_cx.get(position).getRefBillNo())) {
                        bundle.putSerializable("saleVo", lists_cx.get(position));
                        skipActivity(this, I_OrderDetailActivity.class, bundle);
                    } else {
                        bundle.putBoolean("isAdd", false);
                        bundle.putSerializable("saleVo", lists_cx.get(position));
                        skipActivity(this, I_OrderEditActivity.class, bundle);
                    }
                } else {
                    bundle.putSerializable("saleVo", lists_cx.get(position));
                    skipActivity(this, I_OrderDetailActivity.class, bundle);
                }
            } else if (tag == 2) {
                if (lists_cx.get(position).getStatus().equals("N")) {
                    bundle.putBoolean("isAdd", false);
                    bundle.putSerializable("saleVo", lists_cx.get(position));
                    skipActivity(this, O_OrderEditActivity.class, bundle);
                } else {
                    bundle.putSerializable("saleVo", lists_cx.get(position));
                    skipActivity(this, O_OrderDetailActivity.class, bundle);
                }
            }
        } else if (order_tag == 1) /**销售**/ {
            if (tag == 0) {
                SalOrderVo salOrderVo = lists_s.get(position);
                Intent i = new Intent();
                i.putExtra("salOrder", salOrderVo);
                // Sales orders are editable in status "N" or "M"; this is the only tab that
                // accepts "M".
                if (salOrderVo.getStatus().equals("N") || salOrderVo.getStatus().equals("M")) {
                    i.putExtra("IsEdit", true);
                    i.setClass(this, NewCusOrderActivity.class);
                }
                else {
                    i.setClass(this, CusOrderDetailActivity.class);
                }
                launchActivity(i);
            } else if (tag == 1) {
                Intent intent = new Intent();
                InvSaleVo invSaleVo = lists_cx.get(position);
                if (invSaleVo.getStatus().equals("N")) {
                    intent.putExtra("IsEdit", true);
                    intent.setClass(this, NewSaleSlipActivity.class);
                } else {
                    intent.setClass(this, SaleSlipDetailActivity.class);
                }
                // Both branches pass the same record under "invSaleVoBean"; only the target screen
                // and the IsEdit flag differ.
                intent.putExtra("invSaleVoBean", invSaleVo);
                launchActivity(intent);
            } else if (tag == 2) {
                Intent intent = new Intent();
                InvSaleVo invSaleVo = lists_cx.get(position);
                if (invSaleVo.getStatus().equals("N")) {
                    intent.putExtra("IsEdit", true);
                    intent.setClass(this, NewSaleReturnSlipActivity.class);
                } else {
                    intent.setClass(this, SaleReturnSlipDetailActivity.class);
                }
                // Same pattern as the sales tab above, with the return slip screens as targets.
                intent.putExtra("invSaleVoBean", invSaleVo);
                launchActivity(intent);
            }
        }
    }
}
