/*
 * Abstract callback that receives a continuously selected list of days; onInterceptSelect returns
 * false unless a subclass overrides it.
 */
package com.ixdera.xzj.ui.library;

import java.util.List;

/**
 * 类描述：连续选择日期监听器
 */
public abstract class IntervalSelectListener{

    public abstract void onIntervalSelect(List<FullDay> list);

    public boolean onInterceptSelect(List<FullDay> list, FullDay currentSelect) {
        return false;
    }
}
