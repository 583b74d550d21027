/*
 * About screen. On start it shows the installed version name read from the PackageManager. It also
 * draws a 500×500 QR code of the download address stored in SPUtil under "url_download", falling
 * back to a built-in address. Tapping the update row starts an update check through UpdateManager,
 * the usage-protocol row opens ProtocolActivity, and the product-info row does nothing. No
 * presenter is used, so initPresent returns null.
 */
package com.ixdera.xzj.mvp.activity.common;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.SPUtil;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.model.update.manager.UpdateManager;
import com.ixdera.xzj.utils.QRCodeUtil;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_use_protocol)
    RelativeLayout llUseProtocol;
    @BindView(R.id.ll_product_info)
    RelativeLayout llProductInfo;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @Override
    protected int initView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        PackageManager pm = context.getPackageManager();
        try {
            // Flag 0 asks for no extra package details; only versionCode and versionName are read.
            // If the lookup fails, the version label is left empty.
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            System.out.println("版本号：" + info.versionCode);
            System.out.println("版本名称：" + info.versionName);
            tvVersion.setText("当前版本:" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            tvVersion.setText("");
        }
        Bitmap bitmap = QRCodeUtil.createQRImage2(SPUtil.getInstance().getString("url_download"
                , "http://download.vendor.example/downloadFile?filepath=/app/install/androidapp.apk&filename=xzj-release.apk")
                , 500, 500, null);
        ivQrcode.setImageBitmap(bitmap);
    }

    @Override
    protected BasePresenter initPresent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_update, R.id.ll_use_protocol, R.id.ll_product_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_update:
                // The check runs only when isFastDoubleClick returns false, and each accepted tap
                // creates its own UpdateManager bound to this activity.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    UpdateManager manager = new UpdateManager(this);
                    manager.checkUpdate(true);
                }
                break;
            case R.id.ll_use_protocol:
                //使用协议
                Intent i = new Intent(this, ProtocolActivity.class);
                // Started with plain startActivity rather than through AppManager, unlike the
                // launches in the other screens shown here.
                startActivity(i);
                break;
            case R.id.ll_product_info:
                break;
        }
    }
}
