/*
 * Shows local contacts in a multi-choice list and imports the checked ones as one batch. initData
 * reads the Type extra, default 2, to choose the target tag. It passes the intent's list to the
 * presenter, which delivers contacts through showAddressList. Tapping import turns the checked
 * contacts into EntOrgVo entries inside a BatchInviteVo. A dialog then asks whether to send
 * invitations too, and either answer submits the batch. The side letter bar jumps to a section,
 * and a successful import closes the screen after a delay.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Phone;
import com.ixdera.datamanager.db.entry.entprise.BatchInviteVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.adapter.ContactsAdapter;
import com.ixdera.xzj.mvp.contract.enterprise.LocalContactContract;
import com.ixdera.xzj.mvp.presenter.enterprise.LocalContactPresenter;
import com.ixdera.xzj.ui.SlideBar;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalContactActivity extends BaseActivity<LocalContactPresenter> implements LocalContactContract.View, SlideBar.OnTouchLetterChangeListenner {

    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.lv_ent_address)
    ListView lvEntAddress;
    @BindView(R.id.sb_quickbar)
    SlideBar sbQuickBar;
    @BindView(R.id.tv_import)
    TextView tvImport;
    private List<Phone> list;
    private ContactsAdapter adapter;
    /**
     * Type 2 sets targer to "C" and type 3 to "V". Any other value leaves targer null.
     */
    private int type;
    /**
     * Taken from the intent's "list" extra and passed unchanged to the presenter's contact load.
     */
    private List<EntOrgVo> list_org_filter;
    private BatchInviteVo batchInviteVo;
    private String targer;
    private List<EntOrgVo> list_org;
    private List<Phone> list_select;

    @Override
    protected int initView() {
        return R.layout.activity_enterprise_addresslist;
    }

    @Override
    protected void initData() {
        // Pull-to-refresh is turned off on this screen.
        xRefreshView.setEnabled(false);
        type = getIntent().getIntExtra("Type", 2);
        list_org_filter = (List<EntOrgVo>) getIntent().getSerializableExtra("list");
        if (type == 2) {
            targer = "C";
        } else if (type == 3) {
            targer = "V";
        }

        tvImport.setVisibility(View.VISIBLE);

        // Multiple-choice mode is what lets getCheckedItemIds report several rows.
        lvEntAddress.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list = new ArrayList<>();
        adapter = new ContactsAdapter(list, this);
        lvEntAddress.setAdapter(adapter);
        sbQuickBar.setOnTouchLetterChangeListenner(this);
        mPresenter.getLocalContract(list_org_filter);
    }

    @Override
    protected LocalContactPresenter initPresent() {
        return new LocalContactPresenter(this, this);
    }

    /**
     * Unlike the other screens, this returns an RxPermissions bound to this activity rather than
     * null.
     */
    @Override
    public RxPermissions getRxPermissions() {
        return new RxPermissions(this);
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
        AppManager.getAppManager(this).startActivity(intent);
    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(this).finishActivity(this);
    }

    /**
     * Appends without clearing, so each call adds to the rows already shown.
     */
    @Override
    public void showAddressList(List<Phone> address_list) {
        list.addAll(address_list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_import)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_import:
                // At least one row must be checked. Otherwise the toast ends with the checked
                // count, which is then 0.
                if (lvEntAddress.getCheckedItemCount() > 0) {
                    initInviteData();
                    showImportDialog();
                } else {
                    showMessage("\u8bf7\u52fe\u9009\u5bfc\u5165\u4fe1\u606f" + lvEntAddress.getCheckedItemCount());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh batch on every import tap. Each selected contact becomes an EntOrgVo carrying
     * only its name as link person and its number as telephone, and the batch gets the targer set
     * in initData.
     */
    private void initInviteData() {
        batchInviteVo = new BatchInviteVo();
        list_org = new ArrayList<>();
        getSelectContact();
        for (Phone phone : list_select) {
            EntOrgVo entOrgVo = new EntOrgVo();
            entOrgVo.setLinkPerson(phone.getName());
            entOrgVo.setTelephone(phone.getTel_number());
            list_org.add(entOrgVo);
        }
        batchInviteVo.setTarger(targer);
        batchInviteVo.setEntOrgVos(list_org);
    }

    /**
     * Treats each checked item id as an index into list. For example, id 4 selects list.get(4).
     */
    private void getSelectContact() {
        list_select = new ArrayList<>();
        long[] ids = lvEntAddress.getCheckedItemIds();
        for (int i = 0; i < ids.length; i++) {
            list_select.add(list.get((int) ids[i]));
        }
    }

    /**
     * Both buttons dismiss the dialog and submit the same batch; they differ only in the sendSms
     * flag.
     */
    private void showImportDialog() {
        showAlertDialog("\u63d0\u793a\u4fe1\u606f",
                "\u662f\u5426\u540c\u65f6\u53d1\u9001\u9080\u8bf7\u4fe1\u606f\uff1f",
                "\u53d1\u9001",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        batchInviteVo.setSendSms(true);
                        dialog.dismiss();
                        mPresenter.importOrg(batchInviteVo);
                    }
                }, "\u4e0d\u53d1\u9001",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        batchInviteVo.setSendSms(false);
                        dialog.dismiss();
                        mPresenter.importOrg(batchInviteVo);
                    }
                });
    }

    /**
     * The adapter gives the first position of the touched letter's section. A result of -1 means
     * no contact there, and the list stays where it is.
     */
    @Override
    public void onTouchLetterChange(String letter) {
        int position = adapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            lvEntAddress.setSelection(position);
        }
    }

    /**
     * Shows the completion toast, then closes the screen after GlobalConstant.showTime
     * milliseconds.
     */
    @Override
    public void importSuccess() {
        showMessage("\u5bfc\u5165\u5df2\u5b8c\u6210\uff01");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                killMyself();
            }
        }, GlobalConstant.showTime);
    }
}
