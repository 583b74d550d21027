/*
 * Lets the user pick one member from a paged, searchable list and returns it to the caller. The
 * first page loads on start. Pull-down and search submit reset to page 1 and empty the list before
 * asking the presenter, pull-up asks for the next page, and bindData appends each reply. Tapping a
 * row sends that EntUserVo back as the "data" extra with RESULT_OK and closes the screen.
 */
package com.ixdera.xzj.mvp.activity.order;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntUserVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.adapter.MemberListAdapter;
import com.ixdera.xzj.mvp.contract.order.MemberSelectContract;
import com.ixdera.xzj.mvp.presenter.order.MemberSelectPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberSelectActivity extends BaseActivity<MemberSelectPresenter> implements MemberSelectContract.View,SearchView.OnQueryTextListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lv_select)
    ListView lvMember;

    /**
     * Null until a search is submitted; it is passed unchanged to getMemberList.
     */
    private String search;
    private int page = 1;

    private MemberListAdapter adapter;

    private List<EntUserVo> lists=new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_member_select;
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
        // The adapter wraps lists itself, so later changes to lists only need
        // notifyDataSetChanged.
        adapter=new MemberListAdapter(this,lists);
        lvMember.setAdapter(adapter);
        mPresenter.getMemberList(page,search);

        lvMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i=new Intent();
                // The cast requires EntUserVo to be Serializable, or a ClassCastException is
                // thrown.
                i.putExtra("data",(Serializable) lists.get(position));
                MemberSelectActivity.this.setResult(RESULT_OK,i);
                killMyself();
            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                lists.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getMemberList(page,search);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                page++;
                mPresenter.getMemberList(page,search);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_search_menu, menu);

        MenuItem item = menu.findItem(R.id.search);

        SearchView sView=(SearchView) item.getActionView();

        sView.setOnQueryTextListener(this);

        sView.setSubmitButtonEnabled(true);
        sView.setQueryHint("搜索内容");

        sView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Clears the filter for later loads without reloading the list.
                search="";
                return false;
            }
        });


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, and no action is taken.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A new query restarts at page 1 with an empty list, so its results don't mix with earlier
        // ones.
        search=query;
        page=1;
        lists.clear();
        adapter.notifyDataSetChanged();

        mPresenter.getMemberList(page,search);
        // Returning false leaves SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    protected MemberSelectPresenter initPresent() {
        return new MemberSelectPresenter(this,this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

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
    public void bindData(List<EntUserVo> list) {
        // A page shorter than GlobalConstant.rows ends load-more.
        if(page>=1 && list.size()<GlobalConstant.rows){
            xRefreshView.setLoadComplete(true);
        }else if(page==1){
            xRefreshView.setLoadComplete(false);
        }
        lists.addAll(list);
        adapter.notifyDataSetChanged();
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }

    @Override
    public void loadFailed(int failedPage) {
        xRefreshView.stopLoadMore();
        // A failed later page is asked for again on the next pull-up.
        if(failedPage>1 && failedPage==page){
            page--;
        }
    }
}
