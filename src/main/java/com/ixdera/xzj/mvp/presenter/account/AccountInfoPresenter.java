/*
 * Loads the signed-in user's profile from the server and passes it to the account view. netForUser
 * runs the request on a new thread and handles the result on the main thread. It stores the
 * returned user through LoginManager, then either binds the user or shows the empty state. The
 * re-login callback given to RxSubscriber calls netForUser again, so the same request is repeated
 * after a successful re-login.
 */
package com.ixdera.xzj.mvp.presenter.account;

import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.account.AccountInfoContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.login.LoginService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountInfoPresenter extends BasePresenter<AccountInfoContract.Model, AccountInfoContract.View> {

    /**
     * Used as the Context for the REST API, for toasts and for showing the empty state.
     */
    private BaseActivity context;

    public AccountInfoPresenter(BaseActivity context, AccountInfoContract.View view) {
        super(view);
        this.context = context;
    }

    public void netForUser() {
        LoginService.getInstance().createRestApi(context).netSelectUser()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<PlaUserVo>>(
                        context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {//重新获取数据
                        netForUser();
                    }
                }) {
                    @Override
                    public void _onNext(Response<PlaUserVo> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {
                            PlaUserVo user = stringResponse.data;
                            // The user is stored before the null check, and the view then receives
                            // either the user or the activity's empty state.
                            LoginManager.getInstance().saveUser(user);
                            if (user != null) {
                              mRootView.bindData(user);
                            } else {
                                context.showEmpty();
                            }
                        }
                        // Status -1 shows the server's message, and any status other than 1 or -1
                        // gives no feedback.
                        if (-1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());

                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Request errors appear as a toast carrying the message RxSubscriber
                        // passes in.
                        ToastUtil.showToast(context, msg);
                    }
                });

    }
}
