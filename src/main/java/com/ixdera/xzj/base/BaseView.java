/*
 * Screen-side contract: show a message, hide loading, finish itself, start another activity.
 */
package com.ixdera.xzj.base;

import android.content.Intent;

public interface BaseView {
    //显示信息输入
    void showMessage(String msg);

    //隐藏等待按钮
    void hideLoading();

    //结束掉当前crtivity
    void killMyself();

    //跳转页面
    void launchActivity(Intent intent);
}
