/*
 * Lists the receipt and payment types of the default enterprise, serving as a picker and as the
 * way into the editor. With "isSelect" true, a tap returns the tapped item as "bean". A long press
 * opens NewPayAndRecTypeActivity in update mode for items whose data level is not "0". A "type"
 * extra of "C" puts a synthetic "ALL" entry first after each load. The list is requested in
 * initData and again in each onResume unless isFromCreate is set, and a type created from the add
 * button goes straight back to this screen's caller.
 */
package com.ixdera.xzj.mvp.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.finance.BillsType;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.PaymentReceivedTypeAdapter;
import com.ixdera.xzj.mvp.contract.finance.PayAndRecTypeListContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.finance.PayAndRecTypeListPresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

public class PayAndRecTypeListActivity extends BaseActivity<PayAndRecTypeListPresenter> implements PayAndRecTypeListContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    private PaymentReceivedTypeAdapter adapter;

    @Override
    protected int initView() {
        return R.layout.activity_pay_rec_type_list;
    }

    /**
     * Sent with every list query, and also decides whether a tap returns an item.
     */
    private boolean isSelect;

    @Override
    protected void initData() {
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        if ("C".equals(getIntent().
                getStringExtra("type"))) {
            // Built once; loadData puts it at position 0 after each load.
            billsTypeALl = new BillsType();
            billsTypeALl.setRdsTypeDesc("全部账目类型");
            billsTypeALl.setRdsTypeCode("ALL");
            billsTypeALl.setRdsTypeId("ALL");

        }
        mPresenter.getRdsTypeList(LoginManager.getInstance().getDefaultEnterpriseCode(), isSelect);


        initListView();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When not selecting, a plain tap does nothing.
                if (isSelect) {
                    // Reuses the incoming intent as the result, so the caller's own extras come
                    // back alongside "bean".
                    Intent intent = getIntent();
                    intent.putExtra("bean", adapter.getItem(position));
                    setResult(RESULT_OK, intent);
                    killMyself();
                }
            }
        });
            lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    BillsType bean = adapter.getItem(position);
                    // Items with data level "0" are not opened for editing, yet the long press is
                    // consumed either way by returning true.
                    if (!"0".equals(bean.getDataLevel())){
                    Intent intent = new Intent(context, NewPayAndRecTypeActivity.class);
                    intent.putExtra("bean",bean);
                    launchActivity(intent);}
                    return true;
                }
            });
        }


    /**
     * Stays null unless the "type" extra is "C", which turns off the synthetic entry in loadData.
     */
    private BillsType billsTypeALl;

    private void initListView() {
        adapter = new PaymentReceivedTypeAdapter(context, R.layout.item_payment_receiced_type_list);
        lv.setAdapter(adapter);
    }

    @Override
    protected PayAndRecTypeListPresenter initPresent() {
        return new PayAndRecTypeListPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void loadData(List<BillsType> billsTypeList) {
        // The list is replaced first, and the contains check then keeps repeated loads from adding
        // the "ALL" entry twice.
        adapter.replaceAll(billsTypeList);
        if (billsTypeALl != null)
            if (!adapter.contains(billsTypeALl)) {
                adapter.add(billsTypeALl, 0);
                adapter.notifyDataSetChanged();
            }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(context, message);

    }

    @Override
    public void launchActivity(Intent intent) {
        AppManager.getAppManager(context).startActivity(intent);

    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(context).finishActivity(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_add)
    public void onViewClicked() {
        // No "bean", so the editor opens in create mode. The "TYPE" this list was given (by
        // NewPayAndRecSlipActivity) picks the direction and brings the new type back, which is
        // handed on to that screen.
        Intent intent = new Intent(this,NewPayAndRecTypeActivity.class);
        intent.putExtra("TYPE", getIntent().getStringExtra("TYPE"));
        // Request code 500 is the one onActivityResult matches.
        startActivityForResult(intent, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less return, as when the editor got no TYPE, leaves this screen open
        // to reload in onResume.
        if (requestCode == 500 && resultCode == RESULT_OK && data != null) {
            // Forwards the editor's intent unchanged, so the caller gets the new type under
            // "BillsType", not "bean".
            setResult(RESULT_OK, data);
            killMyself();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on returning to this screen, for example after an edit, unless isFromCreate is
        // set.
        if (!isFromCreate) {
            mPresenter.getRdsTypeList(LoginManager.getInstance().getDefaultEnterpriseCode(), isSelect);
        }
    }
}
