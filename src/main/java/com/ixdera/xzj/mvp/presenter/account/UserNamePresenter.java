/*
 * Checks a proposed user name against a local pattern and sends a new user number to the server as
 * a profile update. submit is a pure check with no network call; updateId posts a user object
 * holding only that number off the main thread and reports the server status on the main thread
 * through toasts and the view.
 */
package com.ixdera.xzj.mvp.presenter.account;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.account.UserNameContract;
import com.ixdera.xzj.mvp.model.login.LoginService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserNamePresenter extends BasePresenter<UserNameContract.Model, UserNameContract.View> {

    public UserNamePresenter(BaseActivity context,UserNameContract.View rootView) {
        super(rootView);
        this.context=context;
    }


    /**
     * Returns true only for 6 to 16 ASCII letters and digits that mix both kinds: "abc123" passes,
     * "123456" and "abcdef" fail for using one kind, "ab12" is too short and "abc_123" fails on
     * the underscore. A null userName throws NullPointerException from matches.
     */
    public boolean submit(String userName){
        //6-16位字母和数字组合，不能全为数字或全为字母
        String exprs="^(?!^\\d+$)(?!^[a-zA-Z]+$)[0-9a-zA-Z]{6,16}$";
        Boolean isNumbers=userName.matches(exprs);
        if(isNumbers){
            return isNumbers;
        }else{
            return false;
        }
    }


    /**
     * 通过用户编号
     * */
    public void updateId(final String userNo){
        // Only plaUserNo is set on the new object, so that is the one field this request fills in.
        PlaUserVo plaUserVo=new PlaUserVo();
        plaUserVo.setPlaUserNo(userNo);
        Gson gson=new Gson();
        LoginService.getInstance().createRestApi(context).updataMyProfile(gson.toJson(plaUserVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Rebuilds and resends the same request with the captured userNo when
                        // RxSubscriber calls isSuccess on this callback.
                        updateId(userNo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        // Status 1 shows the server message and tells the view; -1 shows only the
                        // message; any other status is ignored without feedback.
                        if(1 == stringResponse.params.getStatus()){
                            ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
                            mRootView.updateSuccess();
                        }
                        if(-1 == stringResponse.params.getStatus()){
                            ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context,msg);
                    }
                });
    }
}
