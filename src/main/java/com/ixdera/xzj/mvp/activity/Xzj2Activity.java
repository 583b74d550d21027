/*
 * Uses BaseActivity's hooks to supply the activity_xzj2 layout, install the inherited toolbar as
 * the action bar with an empty title, and run without a presenter.
 */
package com.ixdera.xzj.mvp.activity;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;

/**
 * 首页图片入口打开的介绍页：标题栏和一段说明，返回键关闭
 */
public class Xzj2Activity extends BaseActivity {

    @Override
    protected int initView() {
        return R.layout.activity_xzj2;
    }

    @Override
    protected void initData() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    @Override
    protected BasePresenter initPresent() {
        return null;
    }
}
