/*
 * Builds a month-by-month calendar as a ViewPager whose pages are GridLayouts made in code. Months
 * are packed into one integer, year * 12 + month - 1, so page n is simply firstMonth + n, and the
 * pager opens on the month of current. A tap on an enabled day returns through clickDay, and the
 * Protocol callbacks clickPrevMonthDay and clickNextMonthDay move one page either way.
 */
package com.ixdera.xzj.mvp.activity.common;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.ui.library.FullDay;
import com.ixdera.xzj.ui.library.SCMonth;

import java.util.Calendar;

import butterknife.BindView;

/**
 * 选择日期：按月翻页的日历。extras：title 标题，currentDate 打开时所在并标出的日期（yyyy-MM-dd，
 * 缺省今天），startDate 可选的最早日期（缺省不限，日历从 currentDate 前一年开始）。点一天以
 * RESULT_OK 返回，extra "date" 为 yyyy-MM-dd。
 */
public class ViewPagerActivity extends BaseActivity implements Protocol {
    /**
     * Minimum page count; getCount goes past it only when current lies more than 35 months after
     * firstMonth.
     */
    private static final int MONTHS = 36;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvMonthTitle)
    TextView tvMonthTitle;
    @BindView(R.id.vpMonth)
    ViewPager vpMonth;

    private FullDay start;
    private FullDay current;
    /** The first month of the pager: year * 12 + month - 1. */
    private int firstMonth;

    @Override
    protected int initView() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNotEmpty(title)) tvTitle.setText(title);
        current = parse(getIntent().getStringExtra("currentDate"));
        if (current == null) {
            Calendar c = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so 1 is added to give the 1-12 months used everywhere
            // else here.
            current = new FullDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        }
        start = parse(getIntent().getStringExtra("startDate"));
        // Example: 2024-03-15 packs to 2024 * 12 + 3 - 1 = 24290.
        final int cur = current.getYear() * 12 + current.getMonth() - 1;
        // With startDate, the pager starts at the earlier of its month and current's month, so
        // current always has a page; start 2023-11 (24286) with current 24290 puts current on page
        // 4. Without startDate, the pager starts at cur - 12.
        firstMonth = start != null ? Math.min(cur, start.getYear() * 12 + start.getMonth() - 1) : cur - 12;
        vpMonth.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Without startDate this gives 36 pages, from 12 months before current to 23
                // months after it.
                return Math.max(MONTHS, cur - firstMonth + 1);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = monthView(month(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpMonth.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showMonthTitle(position);
            }
        });
        vpMonth.setCurrentItem(cur - firstMonth);
        showMonthTitle(cur - firstMonth);
    }

    private SCMonth month(int position) {
        int m = firstMonth + position;
        // Unpacks the month: 24290 / 12 = 2024 and 24290 % 12 = 2, so month 3.
        return new SCMonth(m / 12, m % 12 + 1);
    }

    private void showMonthTitle(int position) {
        SCMonth m = month(position);
        tvMonthTitle.setText(m.getYear() + "年" + m.getMonth() + "月");
    }

    private static FullDay parse(String s) {
        // Accepts a date followed by anything, such as a time, and returns null for any other
        // text.
        if (s == null || !s.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) return null;
        // Splitting on '-' or space copes with one-digit parts: "2024-3-5 10:00" is cut to
        // "2024-3-5 1" and split into [2024, 3, 5, 1], and only the first three are read.
        String[] p = s.substring(0, Math.min(10, s.length())).split("[- ]");
        return new FullDay(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    /** A 7-column grid: week-day header, blanks up to the 1st, then the days; days before startDate are grey. */
    private View monthView(SCMonth m) {
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(7);
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) grid.addView(cell(w));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(m.getYear(), m.getMonth() - 1, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month that starts on a Wednesday (4) gets
        // three blank cells.
        for (int i = 1; i < c.get(Calendar.DAY_OF_WEEK); i++) grid.addView(cell(""));
        for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            final FullDay day = new FullDay(m.getYear(), m.getMonth(), d);
            TextView tv = cell(String.valueOf(d));
            // String order matches date order only while FullDay.toString is fixed-width, such as
            // zero-padded yyyy-MM-dd.
            if (start != null && day.toString().compareTo(start.toString()) < 0) {
                tv.setTextColor(Color.LTGRAY);
            } else {
                if (day.equals(current)) tv.setTextColor(Color.RED);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickDay(day.toString());
                    }
                });
            }
            grid.addView(tv);
        }
        return grid;
    }

    private TextView cell(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = getResources().getDisplayMetrics().widthPixels / 7;
        lp.height = (int) (40 * getResources().getDisplayMetrics().density);
        tv.setLayoutParams(lp);
        return tv;
    }

    @Override
    public void clickPrevMonthDay(SCMonth month) {
        // ViewPager clamps a target below 0 or past the last page, so stepping past either end
        // stays on the edge page.
        vpMonth.setCurrentItem(vpMonth.getCurrentItem() - 1);
    }

    @Override
    public void clickDay(String date) {
        setResult(RESULT_OK, new Intent().putExtra("date", date));
        finish();
    }

    @Override
    public void clickNextMonthDay(SCMonth month) {
        vpMonth.setCurrentItem(vpMonth.getCurrentItem() + 1);
    }

    @Override
    protected BasePresenter initPresent() {
        return null;
    }
}
