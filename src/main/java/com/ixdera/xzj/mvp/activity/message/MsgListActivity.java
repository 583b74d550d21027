/*
 * Shows paged invitations in a ListView with pull-to-refresh and load-more. The page counter and
 * the lists collection are shared by the refresh listener, setData and loadFailed. Every change to
 * lists is followed by notifyDataSetChanged. Accept and refuse taps reach acceptMethod and
 * refusedMethod from the adapter and are forwarded to the presenter. The presenter's results come
 * back through accept, refused, memberAccept and memberRefused, which reset to page 1 and reload.
 * The exception is when the screen was opened with "firstAdd" true: a member result then leaves
 * the screen.
 */
package com.ixdera.xzj.mvp.activity.message;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.AppContext;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseInfoActivity;
import com.ixdera.xzj.mvp.adapter.MsgListAdapter;
import com.ixdera.xzj.mvp.contract.message.MsgListContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.message.MsgListPresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgListActivity extends BaseActivity<MsgListPresenter> implements
        MsgListContract.View, MsgListAdapter.BtnCallListener {

    @BindView(R.id.lv_item)
    ListView lvMsg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private List<PlaUserInviteVo> lists = new ArrayList<>();
    private MsgListAdapter adapter;

    /**
     * Number of the most recently requested page, starting at 1; load-more raises it before
     * requesting, and a refresh or any handled result resets it to 1.
     */
    private int page = 1;
    /**
     * Read from the "firstAdd" extra; it decides whether memberAccept and memberRefused navigate
     * away or just reload the list.
     */
    private boolean fromLogin=false;

    @Override
    protected int initView() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void initData() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgListActivity.this.finish();
            }
        });
        fromLogin=getIntent().getBooleanExtra("firstAdd",false);
        adapter = new MsgListAdapter(this, lists, this);
        lvMsg.setAdapter(adapter);
        // The first page is requested before the refresh listener is attached.
        mPresenter.getInviteList(page);

        initXRefreshView();
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is raised before the request, so if that request fails, loadFailed
                // lowers it again.
                page++;
                mPresenter.getInviteList(page);
            }

            @Override
            public void onRefresh() {
                page = 1;
                // Rows are cleared before the request so that setData, which only appends, does
                // not add page 1 after the old rows.
                lists.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getInviteList(page);
            }
        });

    }

    @Override
    protected MsgListPresenter initPresent() {
        return new MsgListPresenter(this, this);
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
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void setData(List<PlaUserInviteVo> vos) {
        lists.addAll(vos);
        // The page check always holds, because page never drops below 1, so in practice only the
        // row count decides. If fewer than 20 rows come back, loading is marked complete. A full
        // page 1 re-enables load-more. A full later page leaves the state unchanged. For example,
        // page 3 with 7 rows gives complete, and page 1 with 20 rows gives not complete.
        if (page >= 1 && vos.size() < 20) {
            xRefreshView.setLoadComplete(true);
        } else if (page == 1) {
            xRefreshView.setLoadComplete(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFailed(int failedPage) {
        xRefreshView.stopLoadMore();
        // A failed later page keeps the rows shown instead of the error view, and is asked for
        // again on the next pull-up.
        if (failedPage > 1) {
            showContent();
            // The page is lowered only if the failed page is still the current one. So if page 3
            // fails after a refresh has reset page to 1, 3 differs from 1 and page stays 1 instead
            // of dropping to 0.
            if (failedPage == page) {
                page--;
            }
        }
    }

    @Override
    public void accept() {
        // Each handled result sets the app-wide load-data flag, empties the rows and reloads from
        // page 1; accept and refused differ only in the order of those steps.
        AppContext.getInstance().setLoadData(true);
        lists.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getInviteList(page);
    }

    @Override
    public void refused() {
        AppContext.getInstance().setLoadData(true);
        page = 1;
        lists.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getInviteList(page);
    }

    @Override
    public void acceptMethod(PlaUserInviteVo vo,int tag) {
        // The tag picks the presenter call. Members pass the whole invite, while customers and
        // suppliers pass the invite id and the tag. Any other tag does nothing.
        if (tag == MsgListAdapter.TYPE_MEMBER) {
            mPresenter.acceptInv1(vo);
        }else if(tag==MsgListAdapter.TYPE_CUSTOMER){
            mPresenter.acceptInv2_1(vo.getUserInviteId(),tag);
        }else if(tag==MsgListAdapter.TYPE_SUPPLIER){
            mPresenter.acceptInv3_1(vo.getUserInviteId(),tag);
        }
    }

    @Override
    public void refusedMethod(PlaUserInviteVo vo,int tag) {
        // The tag is ignored; every refusal goes through the same presenter call with the whole
        // invite.
        mPresenter.refusedInv(vo);
    }

    @Override
    public void memberAccept(PlaUserInviteVo data) {
        if(fromLogin){//首次登陆，接受邀请，修改默认企业码，进入主页面
            LoginManager.getInstance().updateDefaultEnterpriseCode(data.getEnterpriseCode());
            // Only this branch finishes the screen, after the main page has been launched.
            launchActivity(new Intent(context, MainActivity.class));
            killMyself();
        }else{
            AppContext.getInstance().setLoadData(true);
            lists.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            mPresenter.getInviteList(page);
        }
    }

    @Override
    public void memberRefused() {
        if(fromLogin){
            // Unlike acceptance, this branch leaves the invitation list open beneath
            // EnterpriseInfoActivity. It passes "firstAdd" and "isAdd" as true.
            Intent intent=new Intent();
            intent.setClass(context,EnterpriseInfoActivity.class);
            intent.putExtra("firstAdd",true);
            intent.putExtra("isAdd",true);
            launchActivity(intent);
        }else{
            AppContext.getInstance().setLoadData(true);
            page = 1;
            lists.clear();
            adapter.notifyDataSetChanged();
            mPresenter.getInviteList(page);
        }
    }
}
