/*
 * Shows two tabs of invitation messages in one list view: those sent from the user's default
 * enterprise and those received on the user's mobile number. The view swaps between two adapters
 * to switch tabs. Each tab keeps its own list, page index and adapter, and the presenter hands
 * back pages through bindData, whose boolean says which tab a page belongs to. Accepting as
 * customer or supplier runs through presenter callbacks: a company list, a company dialog, a role
 * dialog, then a final accept call. The chosen company is held in a field between the two dialogs.
 * Every successful accept or refuse reloads the received tab from page one.
 */
package com.ixdera.xzj.mvp.activity.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntEnterpriseVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseInfoActivity;
import com.ixdera.xzj.mvp.adapter.DialogListAdapter;
import com.ixdera.xzj.mvp.adapter.DialogListAdapter2;
import com.ixdera.xzj.mvp.adapter.GetInviteAdapter;
import com.ixdera.xzj.mvp.adapter.SendInviteAdapter;
import com.ixdera.xzj.mvp.contract.account.MeInviteMsgContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.account.MeInviteMsgPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 我的邀请消息
 */

public class MeInviteMsgActivity extends BaseActivity<MeInviteMsgPresenter> implements
        MeInviteMsgContract.View {
    /**
     * Values for the int field flag, which records the tab shown; onLoadMore, onRefresh and
     * onClickRetry act only when flag holds one of these two.
     */
    public static int TYPE_MSG_SEND = 10001;    //自己发送的
    public static int TYPE_MSG_GET = 10002;     //别人发给自己的
    /**
     * Tag values carried through the company and role dialogs, where TYPE_CUSTOMER and
     * TYPE_SUPPLIER choose which presenter call is made.
     */
    public static int TYPE_MEMBER = 1;    //成员
    public static int TYPE_CUSTOMER = 2;    //客户
    public static int TYPE_SUPPLIER = 3;    //供应商

    @BindView(R.id.tv_invite_by_me)
    TextView tvInviteByMe;
    @BindView(R.id.tv_invite_receive)
    TextView tvInviteReceive;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.sv_lv_side_slip)
    ListView sideslipListView;

    /**
     * Label of the selected tab; setCurrentAdapter compares it with both labels to pick an
     * adapter, so it must be set before any tab switch or page arrives.
     */
    private TextView lastTextView;
    /**
     * Both adapters stay null until bindData receives the first non-empty page for their tab.
     */
    private SendInviteAdapter adapter_send;//自己发送的邀请信息
    private GetInviteAdapter adapter_get;//接收别人的邀请信息
    /**
     * The code clears and appends to these lists, then notifies the adapter built from them.
     */
    private List<PlaUserInviteVo> list_send;
    private List<PlaUserInviteVo> list_get;
    private String entCode;
    /**
     * Next page to request per tab: starts at 1, goes back to 1 on refresh or reload, and rises by
     * one only when a non-empty page arrives.
     */
    private int pageIndex_get = 1;
    private int pageIndex_send = 1;
    /**
     * Stays 0 until initData sets TYPE_MSG_SEND, so a refresh or load-more event before that
     * matches neither branch.
     */
    private int flag = 0;
    /**
     * Company picked in the company dialog; the role dialog's buttons read it too, so selectRole
     * relies on selectCompy having run first.
     */
    private EntEnterpriseVo entEnterpriseVo;
    private EntOrgVo entOrgVo;
    private PlaUserInviteVo pro_plaVo;


    @Override
    protected int initView() {
        return R.layout.activity_me_invite;
    }

    @Override
    protected void initData() {
        list_get = new ArrayList<>();
        list_send = new ArrayList<>();
        // Can be empty; initData and onClickRetry then skip the sent-invitation request.
        entCode = LoginManager.getInstance().getDefaultEnterpriseCode();
        initXRefreshView();
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Asks for the page after the last one received for the tab shown; the received
                // tab is keyed by the logged-in user's mobile number.
                if (flag == TYPE_MSG_SEND) {//自己发送的
                    mPresenter.getInviteMsg(entCode, true, pageIndex_send);
                } else if (flag == TYPE_MSG_GET) {//别人发过来的
                    mPresenter.getInviteMsg(LoginManager.getInstance().getUser().getMobile(), false, pageIndex_get);
                }
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                if (flag == TYPE_MSG_SEND) {//自己发送的
                    // The list is emptied and redrawn at once, so old rows vanish before the new
                    // first page arrives.
                    pageIndex_send = 1;
                    list_send.clear();
                    if (adapter_send != null) adapter_send.notifyDataSetChanged();
                    mPresenter.getInviteMsg(entCode, true, pageIndex_send);
                } else if (flag == TYPE_MSG_GET) {//别人发过来的
                    pageIndex_get = 1;
                    list_get.clear();
                    if (adapter_get != null) adapter_get.notifyDataSetChanged();
                    mPresenter.getInviteMsg(GlobalConstant.plaUserVo.getMobile(), false, pageIndex_get);
                }
            }
        });
        // The sent tab starts selected, but both tabs are loaded up front so the received tab has
        // data when the user switches.
        lastTextView = tvInviteByMe;
        lastTextView.setSelected(true);
        flag = TYPE_MSG_SEND;
        if (!StringUtils.isEmpty(entCode)) {
            mPresenter.getInviteMsg(entCode, true, pageIndex_send);
        }
        mPresenter.getInviteMsg(GlobalConstant.plaUserVo.getMobile(), false, pageIndex_get);
    }

    @Override
    protected MeInviteMsgPresenter initPresent() {
        return new MeInviteMsgPresenter(this, this);
    }

    /**
     * 获取邀请信息
     */
    @Override
    public void bindData(List<PlaUserInviteVo> list, boolean flag) {
        // Both indicators are stopped because a page does not record whether a refresh or a
        // load-more asked for it.
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        // The boolean parameter flag hides the int field of the same name; true marks a page of
        // sent invitations.
        if (list != null && list.size() != 0) {
            //自己发送的邀请
            if (flag) {
                if (list.size() > 0) {
                    // Example: the first page arrives while pageIndex_send is 1, so it becomes 2
                    // and the next load-more asks for page 2; an empty page leaves the index alone
                    // and the same page is asked for again.
                    pageIndex_send++;
                    list_send.addAll(list);
                }
                // The sent adapter is created on the first non-empty page and attached when its tab
                // is shown.
                if (adapter_send == null) {
                    adapter_send = new SendInviteAdapter(list_send, context, mPresenter);
                    // setCurrentAdapter attaches this adapter only if the sent tab is the one
                    // selected.
                    setCurrentAdapter();
                } else {
                    adapter_send.notifyDataSetChanged();
                }
            } else {
                //别人发给自己的邀请
                if (list.size() > 0) {
                    pageIndex_get++;
                    list_get.addAll(list);
                }
                // The received adapter is attached when the receive tab is (or becomes) selected.
                if (adapter_get == null) {
                    adapter_get = new GetInviteAdapter(list_get, context, mPresenter);
                    setCurrentAdapter();
                } else {
                    adapter_get.notifyDataSetChanged();
                }

            }
        } else {
            // A null or empty page still redraws the tab's list, which a refresh may have just
            // cleared.
            if (flag && adapter_send != null) {
                adapter_send.notifyDataSetChanged();
            } else if (!flag && adapter_get != null) {
                adapter_get.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void inviteSuccess() {
        // Putting the sent adapter on the list shows sent invitations whichever tab label is
        // selected.
        adapter_send.notifyDataSetChanged();
        sideslipListView.setAdapter(adapter_send);
    }

    /**
     * 创建公司的提示框
     */
    private void createCompy() {
        // Offered when the user has no company; confirming opens EnterpriseInfoActivity with isAdd
        // set to true.
        showAlertDialog("提示信息", "未创建公司，是否进行创建？",
                "创建", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 进入创建公司的页面
                        Intent intent = new Intent(MeInviteMsgActivity.this,
                                EnterpriseInfoActivity.class);
                        intent.putExtra("isAdd", true);
                        startActivity(intent);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
    }

    /**
     * 选择公司的监听
     */
    private void selectCompy(final List<EntEnterpriseVo> lists, final String invId, final int tag) {
        // Cleared so a company picked in an earlier dialog cannot be submitted from this one.
        entEnterpriseVo = null;
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        builder.getWindow().setContentView(R.layout.layout_dialog_compy);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_compy, null);
        builder.getWindow().setContentView(view);
        ListView lv = (ListView) view.findViewById(R.id.lv_company);
        final DialogListAdapter adapter = new DialogListAdapter(this, lists);
        lv.setAdapter(adapter);

        final Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        final Button btnCal = (Button) view.findViewById(R.id.btn_cal);
        final TextView tv = (TextView) view.findViewById(R.id.top);
        Window dialogWindow = builder.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Dialog size comes from the display, e.g. 1920 by 1080 gives 1152 tall and 864 wide.
        p.height = (int) (d.getHeight() * 0.6);
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pick is kept in the field and the adapter redraws to highlight that row.
                entEnterpriseVo = lists.get(position);
                adapter.setSelect(position);
                adapter.notifyDataSetChanged();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK submits only once a company is picked: customer calls acceptInv2_2 and
                // supplier calls acceptInv3_2 with the invitation id, company code and tag, and
                // any other tag just closes the dialog.
                if (entEnterpriseVo != null) {
                    builder.dismiss();
                    if (tag == TYPE_CUSTOMER) {
                        mPresenter.acceptInv2_2(invId, entEnterpriseVo.getEnterpriseCode(), tag);
                    } else if (tag == TYPE_SUPPLIER) {
                        mPresenter.acceptInv3_2(invId, entEnterpriseVo.getEnterpriseCode(), tag);
                    }

                } else {
                    //未选择时抖动标题提示
                    tv.setTextColor(MeInviteMsgActivity.this.getResources().getColor(R.color.item_text_red));
                    // The title shifts 12 pixels left for 50 ms and reverses; 8 repeats give 9
                    // passes, about 450 ms of shaking.
                    TranslateAnimation animation = new TranslateAnimation(0, -12, 0, 0);
                    animation.setInterpolator(new OvershootInterpolator());
                    animation.setDuration(50);
                    animation.setRepeatCount(8);
                    animation.setRepeatMode(Animation.REVERSE);
                    tv.startAnimation(animation);
                }
            }
        });

        btnCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

    }

    /**
     * 选择角色的监听
     */
    private void selectRole(final List<EntOrgVo> lists, final String invId, final int tag) {
        // Only the role choice is reset; the company chosen in selectCompy is kept and used by
        // every button below.
        entOrgVo = null;
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        builder.getWindow().setContentView(R.layout.layout_dialog_role);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_role, null);
        builder.getWindow().setContentView(view);
        ListView lv = (ListView) view.findViewById(R.id.lv_company);
        final DialogListAdapter2 adapter = new DialogListAdapter2(this, lists);
        lv.setAdapter(adapter);

        final Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        final Button btnCal = (Button) view.findViewById(R.id.btn_cal);
        final TextView tv = (TextView) view.findViewById(R.id.top);
        final CardView btnView = (CardView) view.findViewById(R.id.tv_card);
        // The tv_card button is hidden when the only entry already has a getRefCusEnt value for a
        // customer or a getRefVenEnt value for a supplier.
        if (tag == TYPE_CUSTOMER) {
            if (lists.size() == 1 && StringUtils.isNotEmpty(lists.get(0).getRefCusEnt())) {
                btnView.setVisibility(View.GONE);
            }

        } else if (tag == TYPE_SUPPLIER) {
            if (lists.size() == 1 && StringUtils.isNotEmpty(lists.get(0).getRefVenEnt())) {
                btnView.setVisibility(View.GONE);
            }
        }
        Window dialogWindow = builder.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // This dialog is taller than the company one, e.g. 1920 by 1080 gives 1344 tall and 864
        // wide.
        p.height = (int) (d.getHeight() * 0.7);
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                entOrgVo = lists.get(position);
                adapter.setSelect(position);
                adapter.notifyDataSetChanged();
            }
        });

        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // Accepts with the chosen company through acceptInv4, without a role.
                mPresenter.acceptInv4(invId, entEnterpriseVo.getEnterpriseCode());

            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK needs a role, and sends the invitation id, the company code from selectCompy
                // and the role's org id.
                if (entOrgVo != null) {
                    builder.dismiss();
                    if (tag == TYPE_CUSTOMER) {
                        mPresenter.acceptInv2_3(invId, entEnterpriseVo.getEnterpriseCode(), entOrgVo.getOrgId());
                    } else if (tag == TYPE_SUPPLIER) {
                        mPresenter.acceptInv3_3(invId, entEnterpriseVo.getEnterpriseCode(), entOrgVo.getOrgId());
                    }
                } else {
                    //未选择时抖动标题提示
                    tv.setTextColor(MeInviteMsgActivity.this.getResources().getColor(R.color.item_text_red));
                    TranslateAnimation animation = new TranslateAnimation(0, -12, 0, 0);
                    animation.setInterpolator(new OvershootInterpolator());
                    animation.setDuration(50);
                    animation.setRepeatCount(8);
                    animation.setRepeatMode(Animation.REVERSE);
                    tv.startAnimation(animation);
                }
            }
        });

        btnCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

    }

    /**
     * 成员提交成功后刷新列表
     */
    @Override
    public void acceptInv1_suc() {
        // Acceptance changes the received list, so it is reloaded from page one; clearing first
        // keeps the new page from being appended to the old rows.
        pageIndex_get = 1;
        list_get.clear();
        if (adapter_get != null) adapter_get.notifyDataSetChanged();
        mPresenter.getInviteMsg(GlobalConstant.plaUserVo.getMobile(), false, pageIndex_get);
    }

    /**
     * 拒绝成功
     */
    @Override
    public void refusedInv_suc() {
        pageIndex_get = 1;
        list_get.clear();
        if (adapter_get != null) adapter_get.notifyDataSetChanged();
        mPresenter.getInviteMsg(GlobalConstant.plaUserVo.getMobile(), false, pageIndex_get);
    }

    /**
     * 获取所有我创建的公司
     * 成功
     */
    @Override
    public void acceptInv2_1_suc(List<EntEnterpriseVo> list, String invId, int tag) {
        // A non-empty company list opens the picker, while an empty one offers to create a
        // company.
        if (list.size() > 0) {
            //选择公司
            selectCompy(list, invId, tag);
        } else {
            //创建公司
            createCompy();
        }
    }

    /**
     * 获取选择公司中的部门
     * 成功
     */
    @Override
    public void acceptInv2_2_suc(List<EntOrgVo> list, String entCode, String invId, int tag) {
        //选择角色
        selectRole(list, invId, tag);
    }

    /**
     * 客户或供应商选择部门
     * 最终成功
     */
    @Override
    public void acceptInv2_3_suc() {
        pageIndex_get = 1;
        list_get.clear();
        if (adapter_get != null) adapter_get.notifyDataSetChanged();
        mPresenter.getInviteMsg(GlobalConstant.plaUserVo.getMobile(), false, pageIndex_get);
    }

    @Override
    public void acceptInv4_suc() {
        pageIndex_get = 1;
        list_get.clear();
        if (adapter_get != null) adapter_get.notifyDataSetChanged();
        mPresenter.getInviteMsg(GlobalConstant.plaUserVo.getMobile(), false, pageIndex_get);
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
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_invite_by_me, R.id.tv_invite_receive})
    public void onClick(View view) {
        switch (view.getId()) {
            // setSelect swaps the adapter by label before flag changes, since the adapter choice
            // depends on lastTextView, not flag.
            case R.id.tv_invite_by_me://自己发出的邀请
                setSelect(tvInviteByMe);
                flag = TYPE_MSG_SEND;
                break;
            case R.id.tv_invite_receive://接收到的邀请
                setSelect(tvInviteReceive);
                flag = TYPE_MSG_GET;
                break;
        }
    }


    /**
     * Returns true only when the selection moved to another label; clicking the current tab
     * changes nothing.
     */
    private boolean setSelect(TextView tv) {
        boolean isChanged;

        if (lastTextView.equals(tv)) {
            isChanged = false;
        } else {
            lastTextView.setSelected(false);
            tv.setSelected(true);
            this.lastTextView = tv;
            setCurrentAdapter();
            isChanged = true;
        }
        return isChanged;

    }

    /**
     * 设置当前的adapter
     */
    private void setCurrentAdapter() {
        // If the chosen tab's adapter is still null, the list gets a null adapter and shows no
        // rows.
        if (lastTextView.equals(tvInviteByMe)) {
            sideslipListView.setAdapter(adapter_send);
        } else if (lastTextView.equals(tvInviteReceive)) {
            sideslipListView.setAdapter(adapter_get);
        }
    }

    /**
     * 重新加载
     */
    @Override
    public void onClickRetry() {
        super.onClickRetry();
        // Reloads only the tab shown, as onRefresh does, but skips the sent request while entCode
        // is empty.
        if (flag == TYPE_MSG_SEND) {//自己发送的
            pageIndex_send = 1;
            list_send.clear();
            if (adapter_send != null) adapter_send.notifyDataSetChanged();
            if (!StringUtils.isEmpty(entCode)) {
                mPresenter.getInviteMsg(entCode, true, pageIndex_send);
            }
        } else if (flag == TYPE_MSG_GET) {//别人发过来的
            pageIndex_get = 1;
            list_get.clear();
            if (adapter_get != null) adapter_get.notifyDataSetChanged();
            mPresenter.getInviteMsg(GlobalConstant.plaUserVo.getMobile(), false, pageIndex_get);
        }
    }

}
