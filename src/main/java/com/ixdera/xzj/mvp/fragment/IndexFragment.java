/*
 * Home screen that shows a paged report summary for the default enterprise and a short list of
 * pending invites for the logged-in user's mobile number. initView wires the recycler views and
 * image taps. initData and onTransformResume start the two network loads (invite page 1 and
 * today's report), guarded by the instance flag isFirst and the static flag isChange, so they
 * rerun only after one of those flags is set. The time-range dialog and the date-range dialog both
 * lead into getReport, whose result replaces the page adapter. Each request shows a loading state
 * on the host and, after a re-login, retries itself with the same arguments.
 */
package com.ixdera.xzj.mvp.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.GetTimeUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseFragment;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.Xzj2Activity;
import com.ixdera.xzj.mvp.activity.message.MsgListActivity;
import com.ixdera.xzj.mvp.adapter.MsgRecyAdapter;
import com.ixdera.xzj.mvp.adapter.PageAdapter;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.report.IndexData;
import com.ixdera.xzj.mvp.model.report.ReportService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.ui.PageIndicatorView;
import com.ixdera.xzj.ui.PageRecyclerView;
import com.ixdera.xzj.ui.dialog.SelectDateDialog;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * IndexFragment
 * 主页面
 *
 * */
public class IndexFragment extends BaseFragment {
    @BindView(R.id.index_page_recy)
    PageRecyclerView pageRecy;
    @BindView(R.id.page_indicator)
    PageIndicatorView indicatorView;
    @BindView(R.id.index_msg_recy)
    RecyclerView msgRecy;
    @BindView(R.id.index_menu_recy)
    RecyclerView menuRecy;
    @BindView(R.id.index_tv_time)
    TextView tvTime;
    @BindView(R.id.index_tv_date)
    TextView tvDate;

    private PageAdapter adapter;
    private MsgRecyAdapter msgAdapter;
    /**
     * The list handed to MsgRecyAdapter; setData refills this same instance in place and then
     * notifies the adapter, so the field must never be reassigned.
     */
    private List<PlaUserInviteVo> msgList = new ArrayList<>();
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;

    @BindView(R.id.msg_view)
    View viewMsg;
    @BindView(R.id.msg_tip)
    TextView tvMsgTip;
    /**
     * Static, so any code can request a reload of both invite list and report on the next resume;
     * it is cleared once that reload is started.
     */
    public static  boolean isChange=false;

    /**
     * Order matters: the dialog rows come from this array, and choiceDialog maps index 0, 1 and 2
     * to today, week-to-date and month-to-date.
     */
    String[] timeStrs={"今日","本周","本月"};
    SelectDateDialog selectDialog;

    /**
     * Starts true so the first initData loads; cleared after that load, so later resumes do
     * nothing unless setFirst(true) or isChange re-arms a load.
     */
    private boolean isFirst =true;

    /**
     * Arms a one-time reload: the next initData call, including the one made on resume, loads
     * again and then clears the flag.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView(View v) {
        //页面
        pageRecy.setIndicator(indicatorView);
        pageRecy.setflingScale(0.6);

        //消息
        msgRecy.setHasFixedSize(false);
        msgRecy.setLayoutManager(new LinearLayoutManager(context));
        msgAdapter=new MsgRecyAdapter(msgList,context);
        msgRecy.setAdapter(msgAdapter);
        // Tapping the message list itself also opens the full message screen, like the msg_view
        // handler in onClick.
        msgRecy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, MsgListActivity.class);
                context.startActivity(intent);
            }
        });

        imgXzj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Xzj2Activity.class);
                context.startActivity(intent);
            }
        });

        // Tries to start another installed app by its package name; if no launch intent is
        // available or starting it fails, the catch opens a download address with ACTION_VIEW
        // instead.
        imgYpsx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent =context.getPackageManager().getLaunchIntentForPackage("io.dcloud.H5D86F7FA");
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://downloads.example/pass.apk"));
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public void initData() {
        if (isFirst) {
            resetLabels();
            getInviteList(1);
            // Passing today as both start and end asks for a single-day report, matching the "今日"
            // label set just before.
            getReport(GetTimeUtils.data(), GetTimeUtils.data());
            isFirst = false;
        }

    }

    /** The range labels as on first load, for a reload of today's figures. */
    private void resetLabels() {
        tvTime.setText(timeStrs[0]);
        tvDate.setText("选择日期");
    }

    @BindView(R.id.img_xzj)
    ImageView imgXzj;
    @BindView(R.id.img_ypsx)
    ImageView imgYpsx;

    @Override
    protected void onTransformResume() {
        super.onTransformResume();
        // reloads after setFirst(true) (the main screen's load or enterprise-change flags)
        initData();
        // Runs after initData, so a pending isChange also resets the labels back to today's range
        // before reloading.
        if (isChange){
            resetLabels();
            getInviteList(1);
            getReport(GetTimeUtils.data(), GetTimeUtils.data());
            isChange = false;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick({R.id.index_tv_time,R.id.index_tv_date,R.id.msg_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.index_tv_time:
                //选择时间段
                choiceDialog();
                break;
            case R.id.index_tv_date:
                //选择日期区间
                selectDialog = new SelectDateDialog(context, new SelectDateDialog.SelectFinish() {
                    @Override
                    public void finishSec(String start, String end) {
                        // Either date may come back empty when the picker is closed without a full
                        // range; in that case labels and report stay unchanged.
                        if (StringUtils.isNotEmpty(start) && StringUtils.isNotEmpty(end)) {
                            tvTime.setText("选择日期");
                            // Each date loses its first five characters, and the remainders are
                            // joined with "--" for the compact label.
                            tvDate.setText(start.substring(5)+"--"+end.substring(5));
                            getReport(start, end);
                        }
                    }
                });
                selectDialog.show();
                break;
            case R.id.msg_view:
                //消息列表
                Intent intent=new Intent(context,MsgListActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    public void getInviteList(final int page) {
        Gson gson = new Gson();
            MixParamPagingObj mixParamPagingObj = new MixParamPagingObj();
            // The query asks for invites addressed to the current user's mobile, with status "0",
            // one page of GlobalConstant.rows items.
            mixParamPagingObj.setBeInviteMobile(LoginManager.getInstance().getUser().getMobile());
            mixParamPagingObj.setStatus("0");
            mixParamPagingObj.setPage(page);
            mixParamPagingObj.setRows(GlobalConstant.rows);
            context.showLoading();
            EnterpriseService.getInstance().createRESTApi(context).getInviteList(gson.toJson(mixParamPagingObj))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<Response<PlaUserInviteVo>>(context, new ReLogin.OnLoginSuccess() {
                        @Override
                        public void isSuccess() {
                            // Called after a successful re-login, repeating the same page request.
                            getInviteList(page);
                        }
                    }) {
                        @Override
                        public void _onNext(Response<PlaUserInviteVo> stringResponse) {
                            context.showContent();
                            if (1 == stringResponse.params.getStatus()) {
                                // The empty-state tip is used only for an empty first page; it
                                // also disables msg_view taps and hides the list.
                                if (page == 1&&stringResponse.rows.size()==0) {
                                    tvMsgTip.setVisibility(View.VISIBLE);
                                    viewMsg.setClickable(false);
                                    msgRecy.setVisibility(View.GONE);
                                }else {
                                    tvMsgTip.setVisibility(View.GONE);
                                    viewMsg.setClickable(true);
                                    // Any other successful page replaces the shown list rather
                                    // than appending to it.
                                    setData(stringResponse.rows);
                                }
                            } else {
                                ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                            }
                        }

                        @Override
                        public void _onError(String msg) {
                            ToastUtil.showToast(context, msg);
                        }
                    });
    }

    /**
     * Clears then refills the shared list, so the adapter shows exactly the latest page; an empty
     * list leaves the recycler visible but blank.
     */
    private void setData(List<PlaUserInviteVo> list) {
        msgRecy.setVisibility(View.VISIBLE);
        msgList.clear();
        msgList.addAll(list);
        msgAdapter.notifyDataSetChanged();
    }

    private  void choiceDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.index_dialog);
        ArrayAdapter<String> timeAdapter=new ArrayAdapter<String>(context,R.layout.index_date_item_layout,timeStrs);
        builder.setAdapter(timeAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A preset range replaces any custom date range, so the date label goes back to
                // its prompt text.
                tvDate.setText("选择日期");
                tvTime.setText(timeStrs[which]);
                // which is the tapped row; for example, row 1 requests from this week's Monday up
                // to today.
                switch (which){
                    case 0:
                        String str=GetTimeUtils.data();
                        getReport(str,str);
                        break;
                    case 1:
                        String one=GetTimeUtils.getWeekMonday();
                        String two=GetTimeUtils.data();
                        getReport(one,two);
                        break;
                    case 2:
                        getReport(GetTimeUtils.getMonthFirstDay(),GetTimeUtils.data());
                        break;
                }
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        // The dialog is shown before its window is adjusted, because the layout changes below are
        // applied to the window shown.
        dialog.show();
        Window digWindow = dialog.getWindow();
        digWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = digWindow.getAttributes();
        // Full display width, anchored at the bottom edge with no vertical offset, making the list
        // act like a bottom sheet.
        lp.width = digWindow.getWindowManager().getDefaultDisplay().getWidth();
        lp.y=0;
        digWindow.setAttributes(lp);
    }

    private void getReport(final String start, final String end) {
        Gson gson = new Gson();
        MixParamPagingObj paramPagingObj = new MixParamPagingObj();
        // The report is always for the default enterprise code, with the given start and end used
        // as the bill date bounds.
        paramPagingObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        paramPagingObj.setStartBillDate(start);
        paramPagingObj.setEndBillDate(end);
        context.showLoading();
        ReportService.getInstance().createRestApi(context).getIndexData(gson.toJson(paramPagingObj))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<IndexData>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Retry after re-login with the same date range.
                        getReport(start, end);
                    }
                }) {
                    @Override
                    public void _onNext(Response<IndexData> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // A new PageAdapter is built for each result, so pages from an earlier
                            // range are dropped.
                            setReport(stringResponse.data);
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    private void setReport(IndexData indexData) {
        adapter = new PageAdapter(indexData, context);
        pageRecy.setAdapter(adapter);
        // updateStatus is called after the adapter is swapped so the paged view and its indicator
        // follow the new data.
        pageRecy.updateStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns the report pager to its first page when the fragment pauses, so it reopens at
        // the start.
        pageRecy.smoothScrollToPosition(0);
    }
}
