/*
 * Reads the raw user_agreement resource into memory 4 KB at a time, decodes the bytes as UTF-8,
 * and shows the text in tv_protocol under a fixed toolbar title. On an IOException the trace is
 * printed and tv_protocol is left unchanged.
 */
package com.ixdera.xzj.mvp.activity.common;

import android.widget.TextView;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 使用协议：显示随应用发布的协议文本 (res/raw/user_agreement.txt)
 */
public class ProtocolActivity extends BaseActivity {

    @Override
    protected int initView() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("使用协议");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = getResources().openRawResource(R.raw.user_agreement)) {
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            ((TextView) findViewById(R.id.tv_protocol)).setText(out.toString("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BasePresenter initPresent() {
        return null;
    }
}
