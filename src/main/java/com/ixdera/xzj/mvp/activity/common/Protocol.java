package com.ixdera.xzj.mvp.activity.common;

import com.ixdera.xzj.ui.library.SCMonth;

/**
 * Callbacks from a month calendar. clickDay passes the chosen date as a string.
 */
public interface Protocol {

    /**
     * 展示上一个月的日期
     *
     * @param month
     */
    void clickPrevMonthDay(SCMonth month);

    /**
     * 点击指定的日期，然后实现日期的回传
     *
     * @param date
     */
    void clickDay(String date);

    /**
     * 展示下一个月的日期
     *
     * @param month
     */
    void clickNextMonthDay(SCMonth month);
}
