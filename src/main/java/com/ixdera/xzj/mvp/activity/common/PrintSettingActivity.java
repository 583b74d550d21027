/*
 * Edits the receipt print settings kept in SPUtil: the auto-print flag under "my_print", header
 * and footer text under "start_txt" and "end_txt", and the copy count as a string under "num".
 * initData loads them into the form. The auto-print checkbox saves on every change. Header, footer
 * and count are saved only when the confirm row is tapped, after which a toast is shown and the
 * screen closes. Other rows open the ticket-title screen or the Bluetooth printer list, and paper
 * size only shows a not-supported message.
 */
package com.ixdera.xzj.mvp.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.SPUtil;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.BluetoothListActivity;
import com.ixdera.xzj.mvp.contract.common.PrintSettingContract;
import com.ixdera.xzj.mvp.presenter.common.PrintSettingPresenter;
import com.ixdera.xzj.utils.ToastUtil;

public class PrintSettingActivity extends BaseActivity<PrintSettingPresenter> implements PrintSettingContract.View {

    @BindView(R.id.ll_ticket_title)
    LinearLayout llTicketTitle;
    @BindView(R.id.et_page_head)
    EditText tvPageHead;
    @BindView(R.id.et_page_foot)
    EditText tvPageFoot;
    @BindView(R.id.ll_pager_size)
    LinearLayout llPagerSize;
    @BindView(R.id.tv_paper_size)
    TextView tvPaperSize;
    @BindView(R.id.iv_slip_print)
    CheckBox cbSlipPrint;
    @BindView(R.id.ll_print_num)
    LinearLayout llPrintNum;
    @BindView(R.id.et_print_num)
    EditText tvPrintNum;
    @BindView(R.id.ll_printer_connect)
    LinearLayout llPrinterConnect;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * These fields hold the values read in initData; print_number defaults to 1 when no count has
     * been saved.
     */
    private SPUtil spUtil;
    private boolean auto_print = false;
    private String print_head_msg = "";
    private String print_foot_msg = "";
    private int print_number = 1;

    @Override
    protected int initView() {
        return R.layout.activity_print_setting;
    }

    @Override
    protected void initData() {
        spUtil = SPUtil.getInstance();
        auto_print = spUtil.getBoolean("my_print", false);
        print_head_msg = spUtil.getString("start_txt", "");
        print_foot_msg = spUtil.getString("end_txt", "");
        // The count is stored as a string, so it is parsed back here; with nothing saved, the
        // default "1" gives 1.
        print_number = Integer.parseInt(spUtil.getString("num", "1"));

        if (auto_print) {
            cbSlipPrint.setChecked(true);
        } else {
            cbSlipPrint.setChecked(false);
        }

        // An empty saved text leaves the field as the layout defines it instead of writing an
        // empty string into it.
        if (StringUtils.isNotEmpty(print_head_msg)) {
            tvPageHead.setText(print_head_msg);
        }

        if (StringUtils.isNotEmpty(print_foot_msg)) {
            tvPageFoot.setText(print_foot_msg);
        }

        tvPrintNum.setText(print_number + "");


        // Registered after setChecked above, so loading the saved state does not write it back to
        // SPUtil.
        cbSlipPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                spUtil.putBoolean("my_print", isChecked);
            }
        });


    }

    @Override
    protected PrintSettingPresenter initPresent() {
        return new PrintSettingPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void hideLoading() {
        //NOTHING
    }

    @Override
    public void showMessage(String message) {
        // Messages here are shown as a toast; the confirm and paper-size taps use this.
        ToastUtil.showToast(context, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        AppManager.getAppManager(this).startActivity(intent);
    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(this).finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_confirm, R.id.ll_ticket_title, R.id.ll_pager_size, R.id.ll_printer_connect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // Header and footer are trimmed before saving, so text made only of spaces is
                    // stored as empty.
                    spUtil.putString("start_txt", tvPageHead.getText().toString().trim());
                    spUtil.putString("end_txt", tvPageFoot.getText().toString().trim());

                    // An empty count field falls back to 1. For example, a blank entry saves "1"
                    // and an entry of 3 saves "3".
                    if (StringUtils.isNotEmpty(tvPrintNum.getText().toString())) {
                        print_number = Integer.parseInt(tvPrintNum.getText().toString().trim());
                    } else {
                        print_number = 1;
                    }
                    spUtil.putString("num", print_number + "");
                    showMessage("已保存打印设置!");
                    // Closes through AppManager right after the toast is shown; the toast is not
                    // tied to this screen, so it stays visible after the screen closes.
                    killMyself();

                }
                break;
            case R.id.ll_ticket_title:
                Intent intent1 = new Intent(this, TicketTitleSettingActivity.class);
                launchActivity(intent1);
                break;
            case R.id.ll_pager_size:
                showMessage("暂不支持其他尺寸！");
                break;
            case R.id.ll_printer_connect:
                launchActivity(new Intent(this, BluetoothListActivity.class));
                break;
        }
    }
}
