/*
 * Shows one of two paged lists in a single ListView, chosen by order_tag. Index 2 lists warehouse
 * records (list_w, from netForWareWarrant or netForPutOutList) and index 3 lists account records
 * (list_b, from getAccountRds with "R" or "D"). Within each mode the two radio buttons set tag to
 * 0 or 1, which picks the request. Every reload resets page to 1 and empties the bound list before
 * calling the presenter, and pull-up raises page; the presenter answers through setData, loadData
 * or loadFailed. The title dialog switches between indexes 2 and 3 in place and hands 0 and 1 to
 * OrderListActivity.
 */
package com.ixdera.xzj.mvp.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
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
import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.datamanager.db.entry.finance.BillsDetail;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.order.other.NewOtherInWareActivity;
import com.ixdera.xzj.mvp.activity.order.other.NewOtherOutWareActivity;
import com.ixdera.xzj.mvp.activity.order.other.OtherInWareDetailActivity;
import com.ixdera.xzj.mvp.activity.order.other.OtherOutWareDetailActivity;
import com.ixdera.xzj.mvp.adapter.OrderListAdapter2;
import com.ixdera.xzj.mvp.contract.order.ElseOrderContract;
import com.ixdera.xzj.mvp.presenter.order.ElseOrderPresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ElseOrderActivity extends BaseActivity<ElseOrderPresenter> implements ElseOrderContract.View,AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.lv_item)
    ListView lvOrder;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.rb_a)
    RadioButton rbA;

    @BindView(R.id.rb_b)
    RadioButton rbB;

    /**
     * Titles indexed by order_tag; indexes 0 and 1 are handled by OrderListActivity, while 2 and 3
     * are shown by this screen.
     */
    private String[] typeStrs={"采购单据","销售单据","库存明细","收支明细"};

    /**
     * Only 2 and 3 load data here; any other value leaves onResume, refresh and load-more with
     * nothing to request.
     */
    private int order_tag=0;//显示的详情

    /**
     * 0 for the rbA tab, 1 for rbB; together with order_tag it picks which presenter call and
     * which list a reload uses.
     */
    private int tag=0;

    /**
     * View id of the last checked radio button, used by selectDialog to tell whether clicking rbA
     * would fire the checked-change listener.
     */
    private int currentRb;

    /**
     * Passed unchanged to every presenter call; it starts null and the title dialog sets it to an
     * empty string.
     */
    private String search;

    /**
     * adapter wraps list_w and adapter2 wraps list_b; each is created on the first page of its
     * data and they take turns on the same ListView.
     */
    private OrderListAdapter2 adapter,adapter2;

    /**
     * Page of the latest request: 1 after any reset, raised by load-more and lowered again by
     * loadFailed, so it never drops below 1.
     */
    int page=1;

    private List<InvInOutWareVo> list_w=new ArrayList<>();

    private List<BillsDetail> list_b=new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_else_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1 of the active tab, and the list is emptied
        // first so the new first page is not appended to the old rows.
        page=1;
        if(order_tag==2){
            list_w.clear();
            if(adapter!=null) adapter.notifyDataSetChanged();

            if(tag==0){
                mPresenter.netForWareWarrant(search,page);
            }else if(tag==1){
                mPresenter.netForPutOutList(search,page);
            }
        }
        else if(order_tag==3){
            list_b.clear();
            if(adapter2!=null) adapter2.notifyDataSetChanged();
            if(tag==0){
                mPresenter.getAccountRds("R",page,search);
            }else if(tag==1){
                mPresenter.getAccountRds("D",page,search);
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

        // The launching Intent must carry a bundle named "arguments" holding order_tag; the value
        // also indexes typeStrs, so it must be 0 to 3.
        order_tag=getIntent().getBundleExtra("arguments").getInt("order_tag");

        tvTitle.setText(typeStrs[order_tag]);

        // Any value but 2 gets the income and expense labels that match the getAccountRds tabs.
        if(order_tag==2){
            rbA.setText("其它入库");
            rbB.setText("其它出库");
        }else{
            rbA.setText("收入");
            rbB.setText("支出");
        }
        lvOrder.setOnItemClickListener(this);

        // rbA counts as the active tab until the group reports a change.
        currentRb=rbA.getId();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                currentRb=checkedId;

                // Both lists are cleared whatever the mode, so no old rows survive a tab switch.
                list_w.clear();
                if(adapter!=null) adapter.notifyDataSetChanged();
                list_b.clear();
                if(adapter2!=null) adapter2.notifyDataSetChanged();

                switch (checkedId){
                    case R.id.rb_a:
                        tag=0;
                        page=1;
                        if(order_tag==2){
                            mPresenter.netForWareWarrant(search,page);
                        }else{
                            mPresenter.getAccountRds("R",page,search);
                        }
                        break;
                    case R.id.rb_b:
                        tag=1;
                        page=1;
                        // The check here is on 3 while the rb_a branch checks 2, so for rb_b any
                        // order_tag other than 3 requests netForPutOutList.
                        if(order_tag==3){
                            mPresenter.getAccountRds("D",page,search);
                        }else{
                            mPresenter.netForPutOutList(search,page);
                        }
                        break;
                }
            }
        });

        initXRefreshView();
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // The next page is requested and its rows are appended by setData or loadData; for
                // example, after pages 1 and 2 have loaded, a pull-up asks for page 3.
                page++;
                if(order_tag==2){
                    if(tag==0){
                        mPresenter.netForWareWarrant(search,page);
                    }else if(tag==1){
                        mPresenter.netForPutOutList(search,page);
                    }
                }
                else if(order_tag==3){
                    if(tag==0){
                        mPresenter.getAccountRds("R",page,search);
                    }else if(tag==1){
                        mPresenter.getAccountRds("D",page,search);
                    }
                }
            }

            @Override
            public void onRefresh() {
                // Pull-down reloads the active tab from page 1, and the bound list is emptied
                // before the request.
                page=1;
                if(order_tag==2){
                    if(tag==0){
                        list_w.clear();
                        if(adapter!=null) adapter.notifyDataSetChanged();
                        mPresenter.netForWareWarrant(search,page);
                    }else if(tag==1){
                        list_w.clear();
                        if(adapter!=null) adapter.notifyDataSetChanged();
                        mPresenter.netForPutOutList(search,page);
                    }
                }else if(order_tag==3){
                    if(tag==0){
                        list_b.clear();
                        if(adapter2!=null) adapter2.notifyDataSetChanged();
                        mPresenter.getAccountRds("R",page,search);
                    }else if(tag==1){
                        list_b.clear();
                        if(adapter2!=null) adapter2.notifyDataSetChanged();
                        mPresenter.getAccountRds("D",page,search);
                    }
                }


            }
        });

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog();
            }
        });

    }


    private void selectDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                R.style.index_dialog);

        builder.setAdapter(new ArrayAdapter<String>(context, R.layout.index_date_item_layout, typeStrs), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // These resets apply even when the current entry is chosen again, in which case
                // nothing else happens before the dialog closes.
                page=1;
                search="";

                if(order_tag==which){

                }else{
                    // Any new choice returns tag to the rbA tab.
                    tag=0;
                    Bundle bundle=new Bundle();
                    switch (which) {
                        case 0:
                            order_tag=0;
                            bundle.putInt("order_tag", order_tag);
                            skipActivity(ElseOrderActivity.this,OrderListActivity.class,bundle);
                            break;
                        case 1:
                            order_tag=1;
                            bundle.putInt("order_tag", order_tag);
                            skipActivity(ElseOrderActivity.this,OrderListActivity.class,bundle);
                            break;
                        case 2:
                            order_tag=2;
                            rbA.setText("其它入库");
                            rbB.setText("其它出库");

                            tvTitle.setText(typeStrs[which]);

                            // RadioGroup only reports a change when the checked button changes, so
                            // if rbA is already current, clicking it would not load anything and
                            // this branch loads directly. Otherwise clicking rbA runs the
                            // checked-change listener, which clears both lists and loads page 1
                            // for the new mode.
                            if(currentRb==rbA.getId()){
                                list_w.clear();
                                if(adapter!=null) adapter.notifyDataSetChanged();
                                mPresenter.netForWareWarrant(search,page);
                            }else{
                                rbA.performClick();
                            }
                            break;
                        case 3:
                            rbA.setText("收入");
                            rbB.setText("支出");
                            order_tag=3;
                            tvTitle.setText(typeStrs[which]);

                            // Same choice as for index 2, here for the income list requested with
                            // "R".
                            if(currentRb==rbA.getId()){
                                list_b.clear();
                                if(adapter2!=null) adapter2.notifyDataSetChanged();
                                mPresenter.getAccountRds("R",page,search);
                            }else{
                                rbA.performClick();
                            }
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
    protected ElseOrderPresenter initPresent() {
        return new ElseOrderPresenter(this,this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(context,message);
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
    public void setData(List<InvInOutWareVo> data) {
        // A null result counts as an empty page, which also marks loading as complete below.
        if (data == null) {
            data = new ArrayList<>();
        }
        list_w.addAll(data);

        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();

        // A page shorter than GlobalConstant.rows means no more data, so load-more is switched
        // off, while a full page keeps it on; since page is never below 1, only the size decides.
        if(page>=1 && data.size()<GlobalConstant.rows){
            xRefreshView.setLoadComplete(true);
        }else{
            xRefreshView.setLoadComplete(false);
        }

        // On page 1 the warehouse adapter is attached again, because after a switch from index 3
        // the ListView still holds adapter2; later pages only refresh the attached one. For
        // example, after the dialog moves from 3 to 2, page 1 arrives with adapter already built,
        // so setAdapter(adapter) puts list_w back on screen.
        if(page==1 && adapter==null){
            adapter=new OrderListAdapter2<>(this,list_w);
            lvOrder.setAdapter(adapter);
        }else{
            if(page==1){
                lvOrder.setAdapter(adapter);
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData(List<BillsDetail> list) {
        // Mirrors setData for list_b and adapter2, with the same page-size and adapter-swap rules.
        list_b.addAll(list);

        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        if(page>=1 && list.size()<GlobalConstant.rows){
            xRefreshView.setLoadComplete(true);
        }else{
            xRefreshView.setLoadComplete(false);
        }

        if(page==1 && adapter2==null){
            adapter2=new OrderListAdapter2<>(this,list_b);
            lvOrder.setAdapter(adapter2);
        }else{
            if(page==1){
                lvOrder.setAdapter(adapter2);
            }
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void loadFailed(int failedPage) {
        // Only the load-more indicator is stopped, and a failed first page leaves page at 1; for
        // example, if page 3 fails while page is 3, page drops back to 2.
        xRefreshView.stopLoadMore();
        // A failed later page is asked for again on the next pull-up.
        if(failedPage>1 && failedPage==page){
            page--;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only warehouse rows open another screen, with the row passed as "bean". Status "N" opens
        // the new-entry screen with IsEdit set to true, and any other status opens the detail
        // screen.
        if(order_tag==2 && tag==0){
            Intent i=new Intent();
            i.putExtra("bean", list_w.get(position));
            if(list_w.get(position).getStatus().equals("N")){
                i.setClass(context, NewOtherInWareActivity.class);
                i.putExtra("IsEdit",true);
            }else{
                i.setClass(context, OtherInWareDetailActivity.class);
            }
            launchActivity(i);

        }else if(order_tag==2 && tag==1){
            // The same rule applies to outbound rows, using the out-stock screens.
            Intent i=new Intent();
            i.putExtra("bean", list_w.get(position));
            if(list_w.get(position).getStatus().equals("N")){
                i.setClass(context, NewOtherOutWareActivity.class);
                i.putExtra("IsEdit",true);
            }else{
                i.setClass(context, OtherOutWareDetailActivity.class);
            }
            launchActivity(i);

        }else if(order_tag==3){
        }
    }
}
