/*
 * Lists the cached app menu in the recy_setup RecyclerView through MenuSetupAdapter, and calls the
 * adapter's save when ll_confirm is tapped. The activity has no presenter and does no saving of
 * its own.
 */
package com.ixdera.xzj.mvp.activity.account;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdera.datamanager.db.entry.AppMenu;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.adapter.MenuSetupAdapter;
import com.ixdera.xzj.mvp.model.account.AppMenuManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷菜单设置：勾选显示/隐藏、上移/下移，保存后写回缓存菜单并关闭（主页弹窗随之刷新）
 */
public class MenuSetupActivity extends BaseActivity {
    private MenuSetupAdapter adapter;

    @Override
    protected int initView() {
        return R.layout.activity_menu_setup;
    }

    @Override
    protected void initData() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // A new ArrayList of the cached entries, so the adapter can reorder or remove items
        // without touching the cached list, though the AppMenu objects themselves are shared.
        List<AppMenu> list = new ArrayList<>(AppMenuManager.getInstance(context).getCacheMenu().getmList());
        RecyclerView recy = (RecyclerView) findViewById(R.id.recy_setup);
        recy.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MenuSetupAdapter(list, context);
        recy.setAdapter(adapter);
        // A plain OnClickListener, not a debouncing one, so each tap calls save.
        findViewById(R.id.ll_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.save();
            }
        });
    }

    @Override
    protected BasePresenter initPresent() {
        return null;
    }
}
