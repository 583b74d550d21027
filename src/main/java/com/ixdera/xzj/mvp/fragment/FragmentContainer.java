/*
 * Pairs a home tab's button id with either a fragment class to create later or an existing
 * fragment instance. The fragment field starts null when built from a class and is filled through
 * setFragment.
 */
package com.ixdera.xzj.mvp.fragment;

import android.support.v4.app.Fragment;

/**
 * 主页一个 tab：RadioButton 的 id、fragment 的类和已创建的实例（未创建时为 null）
 */
public class FragmentContainer {
    private int id;
    private Class<?> fragmentClass;
    private Fragment fragment;

    /**
     * No-argument constructor leaving id at 0 and both references null.
     */
    public FragmentContainer() {
    }

    public FragmentContainer(int id, Class<?> fragmentClass) {
        this.id = id;
        this.fragmentClass = fragmentClass;
    }

    /**
     * Built from an instance, fragmentClass stays null, so callers must not rely on
     * getFragmentClass for such entries.
     */
    public FragmentContainer(int id, Fragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
