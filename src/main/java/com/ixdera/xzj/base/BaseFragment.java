/*
 * Base for the main page's tabs. onCreateView inflates the subclass layout, binds its views to
 * this fragment and passes the view to initView; initData runs later from onActivityCreated.
 * onTransformResume fires on resume while the fragment is shown and each time it is un-hidden, so
 * tabs switched by show and hide get one refresh hook. onBackPressed returns false unless a
 * subclass overrides it.
 */
package com.ixdera.xzj.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdera.xzj.mvp.fragment.FragmentBackHandler;

import butterknife.ButterKnife;

/**
 * 主页各 tab 的基类
 */
public abstract class BaseFragment extends Fragment implements FragmentBackHandler {
    protected BaseActivity context;

    protected abstract int initLayout();

    protected abstract void initView(View v);

    public void initData() {
    }

    /** 每次回到可见时调用 */
    protected void onTransformResume() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must extend BaseActivity, or this cast throws.
        context = (BaseActivity) getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(initLayout(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden tabs are skipped, so only the visible one refreshes when the activity resumes.
        if (!isHidden()) onTransformResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers tab switches, which change visibility without a resume.
        if (!hidden) onTransformResume();
    }
}
