/*
 * Shows the enterprise's organisation tree in a list and returns the tapped department to the
 * caller. initData reads an optional EntOrgVo under "EntOrg" and passes its code, along with the
 * default enterprise code, to the presenter. The presenter replies through showOrgTree with the
 * top-level nodes and all nodes. Taps travel from TreeViewOrgClickListener to OnClickOrg, which
 * refuses the department that was passed in and otherwise finishes with RESULT_OK and the chosen
 * EntOrg under "EntOrg". onClickRetry repeats the same request.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntOrg;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.contract.enterprise.OrgListContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.enterprise.OrgListPresenter;
import com.ixdera.xzj.ui.treeview.TreeViewAdapter;
import com.ixdera.xzj.ui.treeview.TreeViewOrgClickListener;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 机构部门列表
 *
 */
public class OrgListActivity extends BaseActivity<OrgListPresenter> implements
        OrgListContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_ent_org)
    ListView lvEntOrg;

    private OnClickOrg onClickOrgListener;
    /**
     * Set only when the caller passes an "EntOrg" extra; org_code stays null otherwise and is sent
     * to getOrgList as null.
     */
    private EntOrgVo entOrg_old;//待变更机构
    private String org_code;

    @Override
    protected int initView() {
        return R.layout.activity_enterprise_org_list;
    }

    @Override
    protected void initData() {


        entOrg_old = (EntOrgVo) getIntent().getSerializableExtra("EntOrg");
        if (entOrg_old != null){
            org_code = entOrg_old.getOrgCode();
        }
        mPresenter.getOrgList(LoginManager.getInstance().getDefaultEnterpriseCode(),org_code);
    }

    @Override
    protected OrgListPresenter initPresent() {
        return new OrgListPresenter(this,this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void showOrgTree(ArrayList topNodes, ArrayList allNodes) {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // An anonymous subclass wraps each row built by the shared adapter so it can adjust the
        // row after it is built.
        TreeViewAdapter treeViewAdapter = new TreeViewAdapter(
                topNodes, allNodes, inflater, this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A department is only picked here: the shared row's item-category edit label is hidden.
                View row = super.getView(position, convertView, parent);
                row.findViewById(R.id.iv_edit).setVisibility(View.GONE);
                return row;
            }
        };
        // A new adapter and new listeners are created on each call, replacing whatever the list
        // showed before.
        onClickOrgListener = new OnClickOrg();
        TreeViewOrgClickListener treeViewOrgClickListener = new TreeViewOrgClickListener(
                treeViewAdapter,onClickOrgListener);
        lvEntOrg.setAdapter(treeViewAdapter);
        lvEntOrg.setOnItemClickListener(treeViewOrgClickListener);
        lvEntOrg.setOnItemLongClickListener(treeViewOrgClickListener);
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

        // Fills the @BindView fields from this activity's views once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onClickRetry() {
        super.onClickRetry();
        // The same arguments as in initData are used, so a retry reloads the same tree.
        mPresenter.getOrgList(LoginManager.getInstance().getDefaultEnterpriseCode(),org_code);
    }

    private class OnClickOrg implements TreeViewOrgClickListener.OnClickOrgListener {

        @Override
        public void onItemClick(EntOrg entOrg) {
            // Departments are compared by code; for example, if the caller passed the department
            // with code "A01" and the user taps it, a toast appears and the screen stays open.
            if(entOrg_old != null && entOrg_old.getOrgCode().equals(entOrg.getOrgCode())){
                ToastUtil.showToast(context,"不能选择当前机构");
            }else{
                Intent i = new Intent();
                // The EntOrg goes back under the same "EntOrg" key that MemberEditActivity reads
                // in its onActivityResult.
                i.putExtra("EntOrg",entOrg);
                setResult(Activity.RESULT_OK, i);
                finish();
            }

        }

        @Override
        public void onItemLongClick(EntOrg entOrg) {

        }
    }

}
