/*
 * Shows one enterprise member's name, mobile, department and role, and lets the user change the
 * department or the role before saving. The member arrives as an EntUserVo in the intent's
 * "arguments" bundle under "vo". Department changes come back from OrgListActivity through
 * onActivityResult. Role changes start with a presenter request whose result reaches setData,
 * which opens a picker dialog. Each pick writes into the same entUserVo and sets isChange, and the
 * save menu item sends that object to the presenter.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntOrg;
import com.ixdera.datamanager.db.entry.entprise.EntRoleVo;
import com.ixdera.datamanager.db.entry.entprise.EntUserVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.contract.enterprise.MemberEditContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.enterprise.MemberEditPresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业成员编辑页面
 *
 */
public class MemberEditActivity extends BaseActivity<MemberEditPresenter> implements
        MemberEditContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.person_name)
    TextView tvName;
    @BindView(R.id.person_tel)
    TextView tvTel;
    @BindView(R.id.person_ent)
    TextView tvEnt;
    @BindView(R.id.person_dict)
    TextView tvDict;
    @BindView(R.id.person_role)
    TextView tvRole;
    @BindView(R.id.rl_dict)
    RelativeLayout rlDict;
    @BindView(R.id.rl_role)
    RelativeLayout rlRole;

    /**
     * The member being edited: read once in initData, changed in place by both pickers, and passed
     * whole to editMember on save.
     */
    private EntUserVo entUserVo;
    /**
     * Holds the last role list fetched, in the same order as the dialog rows, so the dialog's
     * position `which` selects the matching EntRoleVo.
     */
    private List<EntRoleVo> roleVos = new ArrayList<>();
    /**
     * Set true when a role or a department is picked; save does nothing while it is false.
     */
    private boolean isChange = false;

    @Override
    protected int initView() {
        return R.layout.activity_member_edit;
    }

    @Override
    protected void initData() {
        // The launching intent must carry an "arguments" bundle with a "vo" entry; without the
        // bundle this line throws before any view is filled.
        entUserVo = (EntUserVo) getIntent().getBundleExtra("arguments").getSerializable("vo");

        //初始化titlebar
        tvTitle.setText("成员编辑");
        // The toolbar's own title is emptied so that only tvTitle shows as the heading once the
        // toolbar becomes the action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvName.setText(entUserVo.getUserDesc());
        tvTel.setText(entUserVo.getMobile());
        tvDict.setText(entUserVo.getOrgDesc());
        tvRole.setText(entUserVo.getRoleDesc());

    }


    @OnClick({R.id.rl_dict, R.id.rl_role})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_dict://选择部门
                // OrgListActivity is started without an "EntOrg" extra, so it excludes no
                // department from selection; request code 1 is matched in onActivityResult.
                Intent i = new Intent(this, OrgListActivity.class);
                startActivityForResult(i, 1);
                break;

            case R.id.rl_role://选择角色
                // The role list is not cached: every tap requests it again, and the reply opens
                // the dialog through setData.
                mPresenter.getRoleList(LoginManager.getInstance().getDefaultEnterpriseCode());
                break;

            default:
                break;
        }
    }


    /**
     * 弹出角色选择
     */
    private void showDialog(final List<String> roles) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.index_dialog);
        builder.setAdapter(new ArrayAdapter<>(context,
                        R.layout.index_date_item_layout, roles),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row text comes from roles, while the description and code come from
                        // roleVos at the same index, which is why both lists must stay aligned.
                        tvRole.setText(roles.get(which));
                        entUserVo.setRoleDesc(roleVos.get(which).getRoleDesc());
                        entUserVo.setRoleCode(roleVos.get(which).getRoleCode());
                        isChange = true;
                        dialog.cancel();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or back navigation gives a result other than RESULT_OK and leaves the
        // member unchanged; "EntOrg" is the extra OrgListActivity sets on success.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK){
            EntOrg entOrg = (EntOrg) data.getSerializableExtra("EntOrg");
            tvDict.setText(entOrg.getOrgDesc());
            // Id, description and code are all copied so the saved object names a single
            // department consistently.
            entUserVo.setOrgId(entOrg.getOrgId());
            entUserVo.setOrgDesc(entOrg.getOrgDesc());
            entUserVo.setOrgCode(entOrg.getOrgCode());
            isChange = true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.member_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_save) {
            if (isChange){//字段信息有变更时才进行保存
                mPresenter.editMember(entUserVo);
            }
        }
        // True is returned for every item, including ones other than save, so super is never
        // called here.
        return true;
    }

    @Override
    protected MemberEditPresenter initPresent() {
        return new MemberEditPresenter(this ,this);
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
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void setData(List<EntRoleVo> vo) {

        // The list is cleared before refilling so the indices restart at 0 and match the new
        // roleStrs built below.
        roleVos.clear();
        roleVos.addAll(vo);
        List<String> roleStrs = new ArrayList<String>();
        for (EntRoleVo vo1 : roleVos) {
            roleStrs.add(vo1.getRoleDesc());
        }
        showDialog(roleStrs);
    }

}
