/*
 * Checks and saves a new display name for the user. submit tests the text against a pattern.
 * updateName sends a PlaUserVo that has only the description set to the login REST API, and
 * reports the reply's status through a toast and a view callback.
 */
package com.ixdera.xzj.mvp.presenter.account;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.account.NameSettingContract;
import com.ixdera.xzj.mvp.model.login.LoginService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NameSettingPresenter extends BasePresenter<NameSettingContract.Model,NameSettingContract.View> {

    public NameSettingPresenter(BaseActivity context, NameSettingContract.View rootView)  {
        super(rootView);
        this.context = context;
    }
    /**
     *提交按钮是否可以被触发
     *
     */
    public boolean submit(String trim) {
        // The pattern accepts 1 to 20 characters, each an ASCII letter, a digit, an underscore or
        // a CJK ideograph from U+4E00 to U+9FA5. For example "张三_01" passes, while an empty string
        // or any text with a space fails. trim must not be null.
        String telRegex = "^[A-Z_a-z_0-9_\\u4e00-\\u9fa5]{1,20}$";
        return trim.matches(telRegex);

    }
    /**
     * 修改用户名
     */
    public void updateName(final String trim) {
        // Only the description field is filled in. Unlike the invite presenter, this request shows
        // no loading state.
        PlaUserVo plaUserVo = new PlaUserVo();
        plaUserVo.setPlaUserDesc(trim);
        Gson gson = new Gson();
        LoginService.getInstance().createRestApi(context).updataName(gson.toJson(plaUserVo))
                .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxSubscriber<Response<String>>(context,new ReLogin.OnLoginSuccess() {
                @Override
                public void isSuccess() {
                    updateName(trim);
                }
            }) {
                @Override
                public void _onNext(Response<String> stringResponse) {
                    // Status 1 shows returnMsg and notifies the view. Status -1 only shows
                    // returnMsg. Any other status gives no feedback at all.
                    if (1==stringResponse.params.getStatus()){
                        ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
                        mRootView.updateSuccess();
                    }
                    if (-1==stringResponse.params.getStatus()){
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
