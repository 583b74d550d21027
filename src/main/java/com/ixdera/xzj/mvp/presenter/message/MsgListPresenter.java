/*
 * Drives the invitation message screen: it loads pages of pending invitations for the signed-in
 * user's mobile number and lets the user refuse or accept them. Every request follows one pattern:
 * build a MixParamPagingObj, serialize it with Gson, show loading, call EnterpriseService on a new
 * thread, and handle the Response on the Android main thread. There, a params status of 1 moves
 * the flow on and any other status toasts the server's returnMsg. Accepting a customer or supplier
 * invite is a chain: fetch the user's companies, pick one in selectCompy (or be offered company
 * creation when there are none), fetch that company's roles, pick one in selectRole, then send the
 * final accept. The chosen company and role are kept in the entEnterpriseVo and entOrgVo fields
 * between these steps, so selectRole's buttons depend on selectCompy having set entEnterpriseVo
 * earlier in the same flow. Each request gives RxSubscriber a ReLogin callback that repeats the
 * call with its original arguments.
 */
package com.ixdera.xzj.mvp.presenter.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.datamanager.db.entry.entprise.EntEnterpriseVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseInfoActivity;
import com.ixdera.xzj.mvp.adapter.DialogListAdapter;
import com.ixdera.xzj.mvp.adapter.DialogListAdapter2;
import com.ixdera.xzj.mvp.adapter.MsgListAdapter;
import com.ixdera.xzj.mvp.contract.message.MsgListContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter bound to MsgListContract; mRootView, inherited from BasePresenter, is the view that
 * receives list data and the accept or refuse outcomes.
 */
public class MsgListPresenter extends BasePresenter<MsgListContract.Model,MsgListContract.View>{
    /**
     * Activity used for loading, content and empty states, toasts, dialogs and starting
     * EnterpriseInfoActivity; request callbacks use it after the response arrives on the main
     * thread.
     */
    private BaseActivity context;
    /**
     * Company picked in the selectCompy dialog; reset to null each time that dialog opens, and
     * read again by selectRole's buttons to get the enterprise code for the final accept.
     */
    EntEnterpriseVo entEnterpriseVo;
    /**
     * Role picked in the selectRole dialog; reset to null when that dialog opens, so its OK button
     * proceeds only after a row has been tapped in the current dialog.
     */
    EntOrgVo entOrgVo;
    /**
     * Keeps the activity for UI work and hands the view to BasePresenter.
     */
    public MsgListPresenter(BaseActivity context, MsgListContract.View rootView) {
        super(rootView);
        this.context = context;
    }
    /**
     * Requests one page of invitations with status "0" for the current user's mobile. Only page 1
     * is treated as the first page: page 1 with 0 rows calls showEmpty, while page 3 with 0 rows
     * still calls setData with the empty list.
     */
    public void getInviteList(final int page) {
        Gson gson = new Gson();
        MixParamPagingObj obj =  new MixParamPagingObj();
        // LoginManager must already hold a user here, because the list is keyed by that user's
        // mobile number.
        obj.setBeInviteMobile(LoginManager.getInstance().getUser().getMobile());
        obj.setStatus("0");
        obj.setPage(page);
        obj.setRows(GlobalConstant.rows);
        // Loading is shown before subscribing; _onNext replaces it with content or the empty
        // state, while _onError only toasts and reports loadFailed.
        context.showLoading();
        // Gson builds the request JSON from obj. Schedulers.newThread runs the call off the main
        // thread, and observeOn delivers results on the main thread, which the callbacks below
        // need because they touch views.
        EnterpriseService.getInstance().createRESTApi(context).getInviteList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<PlaUserInviteVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Called by RxSubscriber through the ReLogin callback; it reruns the
                        // request with the same page so that page is not lost.
                        getInviteList(page);
                    }
                }) {
                    @Override
                    public void _onNext(Response<PlaUserInviteVo> stringResponse) {
                        context.showContent();
                        // Only a params status of 1 counts as success; any other status shows the
                        // server's returnMsg and leaves the list untouched.
                        if (1 == stringResponse.params.getStatus()) {
                            // An empty first page means there are no invitations at all; an empty
                            // later page falls through to setData.
                            if(page == 1 && stringResponse.rows.size() == 0){
                                context.showEmpty();
                            }else{
                                context.showContent();
                                mRootView.setData(stringResponse.rows);
                            }
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                        // Unlike the other requests, this error path also notifies the view,
                        // passing back the page that failed.
                        mRootView.loadFailed(page);
                    }
                });
    }

    //同意邀请个人
    public void acceptInv1(final PlaUserInviteVo vo) {
        // Accepts a personal invitation in one step. The passed vo itself is marked status "1" and
        // sent whole to processInviteMsg, so the caller's object changes even if the request
        // fails, and a retry resends that same object.
        Gson gson = new Gson();
        vo.setStatus("1");
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).processInviteMsg(gson.toJson(vo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        acceptInv1(vo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // The view gets the same vo back, now carrying status "1".
                            mRootView.memberAccept(vo);
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }
    //拒绝邀请
    public void refusedInv(final PlaUserInviteVo vo) {
        // Refuses an invitation by sending only its userInviteId with status "2" to
        // processInviteMsg, the same endpoint acceptInv1 uses; unlike acceptInv1, the caller's vo
        // is not modified.
        Gson gson = new Gson();
        MixParamPagingObj obj =  new MixParamPagingObj();
        obj.setUserInviteId(vo.getUserInviteId());
        obj.setStatus("2");
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).processInviteMsg(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        refusedInv(vo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // The view callback depends on the invite: a non-empty targer calls
                            // refused, otherwise memberRefused is called.
                            if(StringUtils.isNotEmpty(vo.getTarger())){
                                mRootView.refused();
                            }else{
                                mRootView.memberRefused();
                            }
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }
    //同意邀请2-1
    public void acceptInv2_1(final String invId, final int tag) {
        // First accept step, on getEntList: fetches the user's companies for this invite. tag is
        // not used here but travels with the flow so selectCompy can choose acceptInv2_2 or
        // acceptInv3_2.
        Gson gson = new Gson();
        MixParamPagingObj obj =  new MixParamPagingObj();
        obj.setUserInviteId(invId);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).getEntList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntEnterpriseVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // tag is kept for the retry, so the choice between customer and supplier
                        // survives it.
                        acceptInv2_1(invId,tag);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntEnterpriseVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            // With at least one company the user must pick one. With none, the
                            // user is offered to create a company instead, and neither answer
                            // continues the accept chain.
                            if(response.rows.size() > 0){
                                selectCompy(response.rows,invId,tag);
                            }else{
                                createCompy();
                            }

                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }
    //同意邀请 3-1
    public void acceptInv3_1(final String invId, final int tag) {
        // Same as acceptInv2_1 but queries getEntList1; the response is handled identically, so
        // only the endpoint differs.
        Gson gson = new Gson();
        MixParamPagingObj obj =  new MixParamPagingObj();
        obj.setUserInviteId(invId);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).getEntList1(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntEnterpriseVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        acceptInv3_1(invId,tag);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntEnterpriseVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            if(response.rows.size() > 0){
                                selectCompy(response.rows,invId,tag);
                            }else{
                                createCompy();
                            }

                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    //同意邀请 2-2
    public void acceptInv2_2(final String invId, final String entCode, final int tag) {
        // Second accept step, reached from selectCompy when tag is TYPE_CUSTOMER. It sends the
        // invite id and the chosen company's enterprise code to getOrgList and opens selectRole
        // with the returned roles.
        Gson gson = new Gson();
        MixParamPagingObj obj =  new MixParamPagingObj();
        obj.setUserInviteId(invId);
        obj.setRefEntEnterpriseCode(entCode);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).getOrgList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntOrgVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        acceptInv2_2(invId,entCode,tag);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntOrgVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            // selectRole is opened for any row count. With zero rows the list is
                            // empty, so only the no-role card or cancel can act, because OK needs
                            // a tapped row.
                            selectRole(response.rows,invId,tag);

                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }
    //同意邀请 3-2
    public void acceptInv3_2(final String invId, final String entCode, final int tag) {
        // Mirror of acceptInv2_2 on getOrgList1, reached from selectCompy when tag is
        // TYPE_SUPPLIER.
        Gson gson = new Gson();
        MixParamPagingObj obj =  new MixParamPagingObj();
        obj.setUserInviteId(invId);
        obj.setRefEntEnterpriseCode(entCode);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).getOrgList1(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntOrgVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        acceptInv3_2(invId,entCode,tag);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntOrgVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            selectRole(response.rows,invId,tag);

                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }
    /**
     * Final accept step on acceptFin, sending the invite id, enterprise code and chosen org id;
     * reached from selectRole's OK button when tag is TYPE_CUSTOMER.
     */
    private void acceptInv2_3(final String invId, final String entCode, final String orgId) {
        Gson gson = new Gson();
        MixParamPagingObj obj =  new MixParamPagingObj();
        obj.setUserInviteId(invId);
        obj.setRefEntEnterpriseCode(entCode);
        obj.setRefOrgId(orgId);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).acceptFin(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntOrgVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        acceptInv2_3(invId,entCode,orgId);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntOrgVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            // On success the view is told and then returnMsg is toasted as well;
                            // on failure only the toast appears.
                            mRootView.accept();
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    //同意邀请3-3
    private void acceptInv3_3(final String invId, final String entCode, final String orgId) {
        // Same final step as acceptInv2_3 but on acceptFin1, reached when tag is TYPE_SUPPLIER.
        Gson gson = new Gson();
        MixParamPagingObj obj =  new MixParamPagingObj();
        obj.setUserInviteId(invId);
        obj.setRefEntEnterpriseCode(entCode);
        obj.setRefOrgId(orgId);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).acceptFin1(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntOrgVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        acceptInv3_3(invId, entCode, orgId);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntOrgVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            mRootView.accept();
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }
    //同意邀请，不选择角色
    private void acceptInv4(final String invId, final String entCode) {
        // Final accept without a role: sends only the invite id and enterprise code to acceptFin2.
        // It is reached from selectRole's card button, which is hidden when the only listed role
        // already carries a customer or supplier reference.
        Gson gson = new Gson();
        MixParamPagingObj obj =  new MixParamPagingObj();
        obj.setUserInviteId(invId);
        obj.setRefEntEnterpriseCode(entCode);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).acceptFin2(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        acceptInv4(invId, entCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            mRootView.accept();
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }
    /**
     * Shown when the company list comes back empty. Confirming starts EnterpriseInfoActivity with
     * isAdd set to true, and cancelling only closes the prompt; neither choice continues the
     * accept chain.
     */
    private void createCompy() {
        context.showAlertDialog("提示", "未创建公司，是否进行创建", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(context, EnterpriseInfoActivity.class);
                        intent.putExtra("isAdd",true);
                        context.startActivity(intent);
                    }
                },
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }
    //选择公司列表
    private void selectCompy(final List<EntEnterpriseVo> lists, final String invId, final int tag) {
        // Shows a single-choice list of the user's companies in a dialog sized to the screen, and
        // on OK moves to the role step for the chosen company. The pick is stored in
        // entEnterpriseVo so the later role dialog can still read it.
        entEnterpriseVo = null; // a choice made for an earlier invite does not carry over
        final AlertDialog builder = new AlertDialog.Builder(context).create();
        builder.show();
        builder.getWindow().setContentView(R.layout.layout_dialog_compy);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_compy, null);
        // This call replaces the content set from the layout id just above, so the inflated view
        // is what is displayed and what findViewById searches below.
        builder.getWindow().setContentView(view);
        ListView lv = (ListView) view.findViewById(R.id.lv_company);
        final DialogListAdapter adapter = new DialogListAdapter(context, lists);
        lv.setAdapter(adapter);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        Button btnCal = (Button) view.findViewById(R.id.btn_cal);
        final TextView tv = (TextView) view.findViewById(R.id.top);
        Window dialogWindow = builder.getWindow();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽度、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Sizes come from the default display when the dialog opens and are truncated by the int
        // cast: on a 1080 x 1920 screen the dialog is 864 wide and (int)(1920 * 0.6) = 1152 tall.
        p.height = (int) (d.getHeight() * 0.6); // 高度为屏幕的0.6
        p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕的0.8
        dialogWindow.setAttributes(p);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Tapping a row stores that company and moves the adapter's highlight; tapping
                // another row replaces the choice.
                entEnterpriseVo = lists.get(position);
                adapter.setSelect(position);
                adapter.notifyDataSetChanged();
            }});
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // OK only signals an error until a company is tapped. A tag that is neither
                // TYPE_CUSTOMER nor TYPE_SUPPLIER closes the dialog without sending any request.
                if (entEnterpriseVo != null) {
                    builder.dismiss();
                    if (tag == MsgListAdapter.TYPE_CUSTOMER) {
                        acceptInv2_2(invId, entEnterpriseVo.getEnterpriseCode(), tag);
                    } else if (tag == MsgListAdapter.TYPE_SUPPLIER) {
                        acceptInv3_2(invId, entEnterpriseVo.getEnterpriseCode(), tag);
                    }
                } else {
                    // With no selection the header turns red and shakes. Each pass moves it 12
                    // pixels to the left in 50 ms and is repeated 8 more times with reversal, so
                    // the 9 passes take about 450 ms, and OvershootInterpolator pushes each pass
                    // slightly past 12 pixels.
                    tv.setTextColor(context.getResources().getColor(R.color.item_text_red));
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
                // Cancel only closes the dialog; no request is sent.
                builder.dismiss();
            }
        });
    }
    //选择角色列表
    private void selectRole(final List<EntOrgVo> lists, final String invId, final int tag) {
        // Shows the role list for the chosen company at 0.8 by 0.7 of the screen. entOrgVo is
        // cleared first so a role tapped in an earlier dialog cannot be submitted. Both OK and the
        // no-role card read entEnterpriseVo, which selectCompy set in this flow.
        entOrgVo = null;

        final AlertDialog builder = new AlertDialog.Builder(context).create();
        builder.show();
        builder.getWindow().setContentView(R.layout.layout_dialog_role);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_role, null);
        builder.getWindow().setContentView(view);
        ListView lv = (ListView) view.findViewById(R.id.lv_company);
        final DialogListAdapter2 adapter = new DialogListAdapter2(context, lists);
        lv.setAdapter(adapter);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        Button btnCal = (Button) view.findViewById(R.id.btn_cal);
        final TextView tv = (TextView) view.findViewById(R.id.top);
        CardView btnView = (CardView) view.findViewById(R.id.tv_card);
        // The no-role card is hidden only when there is exactly one role and it carries the
        // reference for this tag: refCusEnt for TYPE_CUSTOMER, refVenEnt for TYPE_SUPPLIER. For
        // example, one role with a non-empty refCusEnt under TYPE_CUSTOMER hides the card, while
        // two roles leave it visible whatever their fields hold.
        if (tag == MsgListAdapter.TYPE_CUSTOMER) {
            if (lists.size() == 1 && StringUtils.isNotEmpty(lists.get(0).getRefCusEnt())) {
                btnView.setVisibility(View.GONE);
            }
        } else if (tag == MsgListAdapter.TYPE_SUPPLIER) {
            if (lists.size() == 1 && StringUtils.isNotEmpty(lists.get(0).getRefVenEnt())) {
                btnView.setVisibility(View.GONE);
            }
        }
        Window dialogWindow = builder.getWindow();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽度、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Taller than the company dialog: on a 1920-pixel-high screen the height is (int)(1920 *
        // 0.7) = 1344.
        p.height = (int) (d.getHeight() * 0.7); // 高度为屏幕的0.7
        p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕的0.8
        dialogWindow.setAttributes(p);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                entOrgVo = lists.get(position);
                adapter.setSelect(position);
                adapter.notifyDataSetChanged();
            }});
        // The card skips the role choice and accepts through acceptInv4 with the company picked in
        // selectCompy. It does not look at entOrgVo, so any tapped row is ignored.
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                acceptInv4(invId, entEnterpriseVo.getEnterpriseCode());
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // As in selectCompy, OK requires a tapped role. The enterprise code comes from
                // entEnterpriseVo and the org id from the tapped role, and tag picks acceptFin for
                // TYPE_CUSTOMER or acceptFin1 for TYPE_SUPPLIER.
                if (entOrgVo != null) {
                    builder.dismiss();
                    if (tag == MsgListAdapter.TYPE_CUSTOMER) {
                        acceptInv2_3(invId, entEnterpriseVo.getEnterpriseCode(), entOrgVo.getOrgId());
                    } else if (tag == MsgListAdapter.TYPE_SUPPLIER) {
                        acceptInv3_3(invId, entEnterpriseVo.getEnterpriseCode(), entOrgVo.getOrgId());
                    }
                } else {
                    // Same red header and 9-pass shake as the company dialog.
                    tv.setTextColor(context.getResources().getColor(R.color.item_text_red));
                    TranslateAnimation animation = new TranslateAnimation(0, -12, 0, 0);
                    animation.setInterpolator(new OvershootInterpolator());
                    animation.setDuration(50);
                    animation.setRepeatCount(8);
                    animation.setRepeatMode(Animation.REVERSE);
                    tv.startAnimation(animation);

                }
            }
        });
        // Cancel closes the role dialog without a request; the company choice stays in
        // entEnterpriseVo until selectCompy opens again.
        btnCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }
}
