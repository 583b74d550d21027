/*
 * Checks and submits the user's ID card number as a profile update. submit checks only the length.
 * update serializes a PlaUserVo that holds just the ID number, posts it, and calls the view's
 * updateSuccess when the server returns status 1. The re-login callback reruns update with the
 * same number.
 */
package com.ixdera.xzj.mvp.presenter.account;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.account.IDIdentityContract;
import com.ixdera.xzj.mvp.model.login.LoginService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IDIdentityPresenter extends BasePresenter<IDIdentityContract.Model, IDIdentityContract.View> {

    public IDIdentityPresenter(BaseActivity context , IDIdentityContract.View view) {
        super(view);
        this.context =context;
    }

    public void save() {

    }



    /**
     * Returns true only for a length of 15 or 18 and does not check the characters, so
     * "123456789012345" passes and any 16-character string fails. A null argument throws when
     * length() is called.
     */
    public boolean submit(String trim) {
        boolean b = false;
        if (trim.length() == 15 || trim.length() == 18) {
            b = true;
        }
       return b;
    }

    public void update(final String trim) {
        // Only idCardNo is set on the fresh object, so the request carries just that field from
        // it.
        final PlaUserVo plaUserVo = new PlaUserVo();
        plaUserVo.setIdCardNo(trim);
        Gson gson = new Gson();
        LoginService.getInstance().createRestApi(context).updataMyProfile(gson.toJson(plaUserVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(
                        context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        update(trim);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {//修改 身份证号成功
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                            mRootView.updateSuccess();
                        }
                        // Status -1 shows the server's message, and any value other than 1 or -1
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
