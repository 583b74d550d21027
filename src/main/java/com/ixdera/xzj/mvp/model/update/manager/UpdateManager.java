/*
 * Checks a remote endpoint for a newer app build and, when one exists, shows a dialog that either
 * starts a download service or exits the app. checkUpdate runs the request on a new thread and
 * handles the reply on the main thread. onNext compares the installed version code with the
 * reported inner version, keeps the download URL in the url field and in shared preferences, then
 * calls showNoticeDialog. The dialog's update button reads url when it is clicked, so it passes on
 * whatever the latest response stored.
 */
package com.ixdera.xzj.mvp.model.update.manager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixdera.net.base.Response;
import com.ixdera.utils.SPUtil;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.model.login.LoginService;
import com.ixdera.xzj.mvp.model.update.DownLoadService;
import com.ixdera.xzj.mvp.model.update.UpdateBean;
import com.ixdera.xzj.mvp.model.update.Utils.DeviceUtils;
import com.ixdera.xzj.ui.dialog.DialogForAppUpdate;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateManager {
    private Context mContext;
    /**
     * Starts empty and is overwritten only when a response carries a non-empty download URL, so a
     * reply without one leaves the earlier value in place.
     */
    private String url = "";

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * showToastTag only matters when no update is available: true shows a toast saying the app is
     * already current, and false stays silent.
     */
    public void checkUpdate(final boolean showToastTag) {
        LoginService.getInstance("http://update.example").createLoginRestApi(mContext).update("androidapp")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<UpdateBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Network failures are only printed, so the user sees nothing even when
                        // showToastTag is true.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Response<UpdateBean> stringResponse) {
                        // Any status other than 1 is ignored without a message.
                        if (stringResponse.params.getStatus() == 1) {
                            UpdateBean data = stringResponse.data;
                            // Example: installed version code 12 against inner version 13 opens
                            // the dialog, while 13 against 13 does not.
                            if (DeviceUtils.getVersionCode(mContext) < data.getInnerVersion()) {
                                if (!StringUtils.isEmpty(data.getDownloadUrl())) {
                                    url = data.getDownloadUrl();
                                    SPUtil.getInstance().putString("url_download", url);
                                }
                                showNoticeDialog(data.getVersionLongDesc());
                            } else if (showToastTag) {
                                Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    }

                });
    }

    private void showNoticeDialog(String version_info) {
        DialogForAppUpdate dialogForAppUpdate = new DialogForAppUpdate(mContext);
        dialogForAppUpdate.setContent(version_info);
        // Because the dialog is not cancelable, back presses and outside taps cannot close it, and
        // the user must choose update or cancel.
        dialogForAppUpdate.setCancelable(false);
        dialogForAppUpdate.setOnClickUpdate(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DownLoadService.class);
                intent.putExtra("url", url);
                mContext.startService(intent);
                dialogForAppUpdate.dismiss();
            }
        });
        dialogForAppUpdate.setOnclickCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining the update exits the whole app instead of just closing the dialog.
                AppManager.getAppManager(mContext).appExit();
            }
        });
        dialogForAppUpdate.show();
    }
}
