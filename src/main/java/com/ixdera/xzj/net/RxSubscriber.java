/*
 * Base subscriber for API calls. It turns raw responses and failures into two callbacks: _onNext
 * for successful responses, and _onError with a message. Along the way it switches the owning
 * activity's content, no-network or error screen and closes the loading dialog. An expired session
 * starts ReLogin, whether it shows up as exception code 1004 or as a response carrying the
 * not-logged-in return code. With a callback, the request repeats after login. Without one, the
 * failure goes to _onError.
 */
package com.ixdera.xzj.net;

import android.content.Context;

import com.ixdera.net.base.Params;
import com.ixdera.net.base.Response;
import com.ixdera.net.error.ApiException;
import com.ixdera.net.error.ExceptionEngine;
import com.ixdera.xzj.base.AppContext;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.ui.dialog.LoadingDialog;
import com.ixdera.xzj.utils.ToastUtil;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {
    private String tag = getClass().getSimpleName();
    private Context context;
    /**
     * This is null when the subscriber is built from a plain Context, so every screen-state call
     * checks it first.
     */
    private BaseActivity act;
    private ReLogin.OnLoginSuccess onLoginSuccess;
    public RxSubscriber(Context context, ReLogin.OnLoginSuccess onLoginSuccess) {
        this.context = context;
        this.onLoginSuccess=onLoginSuccess;
    }


    public RxSubscriber(BaseActivity act, ReLogin.OnLoginSuccess onLoginSuccess) {
        this.act = act;
        // Toasts use the application context, not the activity itself.
        this.context = act.getApplicationContext();
        this.onLoginSuccess=onLoginSuccess;
    }


    public abstract void _onNext(T t);

    public abstract void _onError(String msg);

    @Override
    public void onCompleted() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ApiException exception = ExceptionEngine.handleException(e);
        ToastUtil.showToast(context, exception.message);
        if (exception.code == 1004) {
            //需要重新登录
            if (onLoginSuccess!=null){
                // Passing this subscriber lets ReLogin report a failed login through _onError; the
                // request itself is not failed here.
                ReLogin.relogin(AppContext.getInstance().getAppContext(),onLoginSuccess, this);
            }else {
                _onError(exception.message);
            }
        } else if (exception.code == 1003|
                exception.code == 1002|
                exception.code == 1005) {
            // Codes 1002, 1003 and 1005 show the no-network screen. Any other code shows the
            // generic error screen. Both paths still report the message through _onError.
            LoadingDialog.dismiss();
            if (act != null) {
                act.showNoNetwork();
            }
            _onError(exception.message);
        } else {
            LoadingDialog.dismiss();
            if (act != null) {
                act.showError();
            }
            _onError(exception.message);
        }
    }

    @Override
    public void onNext(T t) {
        // Items that are not a Response fall through here, and neither callback runs.
        if (t instanceof Response) {
            Response response = (Response) t;
            Params p = response.params;
            if (p.getStatus() == 1) {
                if (act != null) {
                    act.showContent();
                }
                _onNext(t);
            } else {
                if (act != null) {
                    act.showContent();
                }
                // If a callback exists, ReLogin receives this subscriber and calls _onError itself
                // when login fails. If there is no callback, ReLogin receives null, and the error
                // is reported right here while the login still runs.
                if(p.getReturnCode().equals(ErrorCode.IDACCESS_MES_UN_LOGIN)){
                    ReLogin.relogin(AppContext.getInstance().getAppContext(),onLoginSuccess, onLoginSuccess == null ? null : this);
                    if (onLoginSuccess == null) {
                        _onError(p.getReturnMsg());
                    }
                }else{
                    // Any other failed status is toasted here first and then passed on to
                    // _onError.
                    ToastUtil.showToast(context, p.getReturnMsg());
                    _onError(p.getReturnMsg());
                }

            }

        }

    }
}
