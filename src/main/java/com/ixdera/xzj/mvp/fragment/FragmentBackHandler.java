package com.ixdera.xzj.mvp.fragment;

/**
 * 选择性消费返回键
 */

public interface FragmentBackHandler {
    /**
     * Fragment处理了back键时返回true
     */
    boolean onBackPressed();
}
