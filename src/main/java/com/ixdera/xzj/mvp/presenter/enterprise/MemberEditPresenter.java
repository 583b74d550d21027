/*
 * Loads the roles of an enterprise and saves edits to one member. Each is a JSON request answered
 * on the main thread, with the activity in its loading state until a reply arrives. Both requests
 * re-run themselves with the same argument after re-login. A successful member edit sets
 * GayFragment.isChange and closes the activity, so the change is reported through that static flag
 * rather than through a view callback.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.datamanager.db.entry.entprise.EntRoleVo;
import com.ixdera.datamanager.db.entry.entprise.EntUserVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.fragment.GayFragment;
import com.ixdera.xzj.mvp.contract.enterprise.MemberEditContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberEditPresenter extends BasePresenter<MemberEditContract.Model, MemberEditContract.View> {

    /**
     * Activity used for the loading, empty and content states, for toasts and for finishing.
     */
    private BaseActivity context;

    public MemberEditPresenter(BaseActivity context, MemberEditContract.View rootView) {
        super(rootView);
        this.context = context;
    }


    /**
     * Always asks for page 1 with GlobalConstant.rows rows, so roles beyond that count are not
     * fetched.
     */
    public void getRoleList(final String enterpriseCode) {
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setEnterpriseCode(enterpriseCode);
        obj.setPage(1);
        obj.setRows(GlobalConstant.rows);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context)
                .getRoleList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntRoleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getRoleList(enterpriseCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntRoleVo> stringResponse) {
                        context.showContent();
                        if (1 == (stringResponse.params.getStatus())) {
                            List<EntRoleVo> list = stringResponse.rows;
                            if (list != null) {
                                // An empty list shows the empty state and is still passed to
                                // setData; a null list does neither.
                                if (list.size() == 0) {
                                    context.showEmpty();
                                }
                                mRootView.setData(list);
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

    /**
     * Posts the edited EntUserVo as JSON to editMember; the loading state ends on any response.
     */
    public void editMember(final EntUserVo entUserVo) {
        context.showLoading();
        Gson gson = new Gson();
        EnterpriseService.getInstance().createRESTApi(context)
                .editMember(gson.toJson(entUserVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        editMember(entUserVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == (stringResponse.params.getStatus())) {
                            // Success shows the params msg field, while failures show returnMsg.
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                            // The flag is set before finish, so it is already true when the
                            // activity closes.
                            GayFragment.isChange = true;
                            context.finish();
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
}
