/*
 * Base activity for every screen. onCreate registers the activity with AppManager, inflates the
 * subclass layout, binds views with ButterKnife, and wires the optional toolbar back button and
 * the optional status view's retry. It then asks the subclass for its presenter and calls initData
 * last. Each showX method except showLoading dismisses the shared loading dialog before switching
 * the status view. onDestroy dismisses the dialog and removes the activity from AppManager.
 * skipActivity starts another screen with arguments under GlobalConstant.ARGUMENTS_NAME.
 */
package com.ixdera.xzj.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.ixdera.xzj.R;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.ui.MultipleStatusView;
import com.ixdera.xzj.ui.dialog.LoadingDialog;
import com.ixdera.xzj.ui.refresh.CustomGifHeader;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：布局、绑定、presenter、状态页和页面跳转
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Points at this activity so subclasses and anonymous listeners can use it as a context; it is
     * set in onCreate.
     */
    protected BaseActivity context;
    protected P mPresenter;
    protected Toolbar toolbar;
    /**
     * Null when the layout has no content_view.
     */
    protected XRefreshView xRefreshView;
    /** true until the first onResume after onCreate has run */
    protected boolean isFromCreate;
    /**
     * Null when the layout has no multipleStatusView; every show method checks for that.
     */
    private MultipleStatusView statusView;

    /**
     * Returns the layout resource id passed to setContentView.
     */
    protected abstract int initView();

    /**
     * Runs last in onCreate, after views are bound and mPresenter is set, so it may use both.
     */
    protected abstract void initData();

    /**
     * Screens without a presenter return null, leaving mPresenter null.
     */
    protected abstract P initPresent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager(this).addActivity(this);
        setContentView(initView());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        context = this;
        isFromCreate = true;
        // Layouts without a toolbar get no back-button handling.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleBackEvent();
                }
            });
        }
        xRefreshView = (XRefreshView) findViewById(R.id.content_view);
        statusView = (MultipleStatusView) findViewById(R.id.multipleStatusView);
        if (statusView != null) {
            statusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRetry();
                }
            });
        }
        // Created before initData so initData can already call the presenter.
        mPresenter = initPresent();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // subclasses read the flag after super.onResume(), so it is cleared once this resume is done
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                isFromCreate = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed through a static call, so one this screen showed does not outlive
        // it.
        LoadingDialog.dismiss();
        AppManager.getAppManager(this).removeActivity(this);
        super.onDestroy();
    }

    /**
     * Subclasses call this after onCreate; the layout must contain content_view. It enables
     * pull-up loading with auto-load off, sets the GIF header, pins for 1000 ms and blocks
     * horizontal moves.
     */
    protected void initXRefreshView() {
        xRefreshView = (XRefreshView) findViewById(R.id.content_view);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(false);
    }

    /** 标题栏返回 */
    public void titleBackEvent() {
        // Subclasses override this to change what the toolbar's back button does.
        onBackPressed();
    }

    /** 状态页的重试：有状态页的页面覆写它重新加载 */
    public void onClickRetry() {
    }

    public void showLoading() {
        LoadingDialog.showLoading(this);
    }

    public void showContent() {
        LoadingDialog.dismiss();
        if (statusView != null) statusView.showContent();
    }

    public void showEmpty() {
        LoadingDialog.dismiss();
        if (statusView != null) statusView.showEmpty();
    }

    public void showError() {
        LoadingDialog.dismiss();
        if (statusView != null) statusView.showError();
    }

    /**
     * Shows the same error page as showError.
     */
    public void showNoNetwork() {
        LoadingDialog.dismiss();
        if (statusView != null) statusView.showError();
    }

    public void showAlertDialog(String title, String msg, String posText, DialogInterface.OnClickListener pos,
                                String negText, DialogInterface.OnClickListener neg) {
        // Either listener may be null, in which case that button only closes the dialog.
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                .setPositiveButton(posText, pos).setNegativeButton(negText, neg).show();
    }

    public void skipActivity(Activity from, Class<?> to, Bundle args) {
        // The intent is built and started from the given activity, which need not be this one.
        Intent intent = new Intent(from, to);
        if (args != null) {
            intent.putExtra(GlobalConstant.ARGUMENTS_NAME, args);
        }
        from.startActivity(intent);
    }
}
