/*
 * Shows a splash screen with a countdown label, then opens the login screen when the countdown
 * runs out or when the label is tapped. A Handler re-posts message 0 once a second, lowers the
 * shared counter i and refreshes the label until i reaches zero. onDestroy clears the Handler's
 * queue so that no pending tick opens login after the activity is gone.
 */
package com.ixdera.xzj.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.login.LoginActivity;

/**
 * 启动页面
 */

public class SplashActivity extends BaseActivity {

  @BindView(R.id.tv_time_count)
  TextView tvTimeCount;

  /**
   * Seconds left. Ticks take it through 2, 1 and 0, and the tick that finds 0 opens login, so with
   * no tap the switch comes about four seconds after initData.
   */
  private int i =  3;

  @Override protected int initView() {
    return R.layout.activity_splash;
  }

  @Override protected void initData() {
    tvTimeCount.setText("3s 关闭");
    tvTimeCount.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Dropping the pending tick keeps the countdown from opening login a second time after the
        // tap has already done so.
        handler.removeMessages(0);
        toLogin();
      }
    });
    doCount();
  }

  private void toLogin() {
    Intent i = new Intent(context, LoginActivity.class);
    startActivity(i);
    AppManager.getAppManager(context).finishActivity(context);
  }

  private void doCount() {
    handler.sendEmptyMessageDelayed(0, 1000);
  }

  private Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 0:
          if (i == 0) {
            toLogin();
          } else {
            i--;
            tvTimeCount.setText(i + "s 关闭");
            doCount();
          }
          break;

        // Only message 0 is ever sent here, so this branch serves just as a fallback to login.
        default:
          toLogin();
          break;
      }
    }
  };

  @Override protected BasePresenter initPresent() {
    return null;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override protected void onStop() {
    super.onStop();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    handler.removeCallbacksAndMessages(null);
  }
}
