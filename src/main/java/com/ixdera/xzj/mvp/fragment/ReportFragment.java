/*
 * Shows a one-column list of sales, purchase, stock and receivable/payable figures for the default
 * enterprise over a period picked with a radio group. load() turns the checked button into a start
 * date, sends the request as JSON on a new thread, and delivers the reply on the main thread.
 * show() then refills the rows list that the adapter wraps. A new request starts on every period
 * change and on every onTransformResume call.
 */
package com.ixdera.xzj.mvp.fragment;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.net.base.Response;
import com.ixdera.utils.GetTimeUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseFragment;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.report.IndexData;
import com.ixdera.xzj.mvp.model.report.ReportService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 报表 tab：按今日/本周/本月汇总默认企业的销售、进货、库存与往来（inv/report/business/querybytime）。
 * 每次显示都重新查询，所以切换企业或新开单据后回到本页即是最新数据。
 */
public class ReportFragment extends BaseFragment {
    private RadioGroup rgPeriod;
    /**
     * The adapter is built over this exact list, so show() must clear and refill it in place;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int initLayout() {
        return R.layout.fragment_report;
    }

    @Override
    protected void initView(View v) {
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows);
        ((ListView) v.findViewById(R.id.lv_report)).setAdapter(adapter);
        rgPeriod = (RadioGroup) v.findViewById(R.id.rg_period);
        rgPeriod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked change reloads, whether the user or code made it.
                load();
            }
        });
    }

    @Override
    protected void onTransformResume() {
        load();
    }

    private void load() {
        // getCheckedRadioButtonId returns -1 when no button is checked, and -1 falls through to
        // the today branch.
        int id = rgPeriod.getCheckedRadioButtonId();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        // The week range starts at GetTimeUtils.getWeekMonday() and the month range at
        // getMonthFirstDay(). Any other id uses GetTimeUtils.data(), the same call that gives the
        // end date, so today is a range that starts and ends on one value.
        obj.setStartBillDate(id == R.id.rb_week ? GetTimeUtils.getWeekMonday()
                : id == R.id.rb_month ? GetTimeUtils.getMonthFirstDay() : GetTimeUtils.data());
        obj.setEndBillDate(GetTimeUtils.data());
        // The whole MixParamPagingObj goes to the service as a single Gson JSON string.
        ReportService.getInstance().createRestApi(context).getIndexData(new Gson().toJson(obj))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<IndexData>>(context, null) {
                    @Override
                    public void _onNext(Response<IndexData> response) {
                        // A reply whose data is null still reaches show(), which then empties the
                        // list.
                        show(response.data);
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    private void show(IndexData d) {
        // The list is cleared even when d is null, so an empty reply removes the previous period's
        // figures instead of leaving them on screen.
        rows.clear();
        if (d != null) {
            rows.add("销售金额：" + amt(d.getTimeSalBal()));
            rows.add("销售单数：" + d.getTimeSalCount());
            rows.add("销售数量：" + d.getTimeSalTotal());
            rows.add("进货金额：" + amt(d.getTimePurBal()));
            rows.add("进货单数：" + d.getTimePurCount());
            rows.add("进货数量：" + d.getTimePurTotal());
            rows.add("库存金额：" + amt(d.getInvStockBal()));
            rows.add("库存数量：" + d.getInvStockQty());
            // Customer arrears amount, followed by the number of customers in parentheses.
            rows.add("客户欠款：" + amt(d.getAccCusBal()) + "（" + d.getAccCusCount() + "家）");
            rows.add("欠供应商：" + amt(d.getAccVenBal()) + "（" + d.getAccVenCount() + "家）");
        }
        // The list was changed in place, so the ListView only redraws after this notification.
        adapter.notifyDataSetChanged();
    }

    private static String amt(BigDecimal b) {
        // A null amount prints as 0.00. Values are rounded half up to two decimals, and
        // toPlainString avoids exponent form: 1234.565 gives "1234.57" and 1E+3 gives "1000.00".
        return (b == null ? BigDecimal.ZERO : b).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
