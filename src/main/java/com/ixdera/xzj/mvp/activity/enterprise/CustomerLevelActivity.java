/*
 * Lists the customer levels of the login's default enterprise and either hands one back to the
 * caller or opens the editor for it. The screen has no presenter: loadLevels sends the request
 * itself and refills two parallel lists. One list holds the SalLevelVo objects and the other holds
 * their descriptions, which are what the adapter shows. Click positions from the ListView index
 * straight into the object list, so both lists must stay in the same order. onResume reloads on
 * every return, which picks up changes made in CustomerLevEditActivity.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.sale.SalLevelVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.sale.SaleService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 客户等级列表。isChose 为 true 时点一行即选中它，以 "vo"(SalLevelVo) 返回 RESULT_OK；否则点一行进入编辑。
 * 长按一行进入编辑(改名、删除)，"新增等级" 进入新建。每次回到本页都重新读取列表。
 */
public class CustomerLevelActivity extends BaseActivity<BasePresenter> {

    /**
     * Parallel to names: names.get(i) is always the description of levels.get(i), and the click
     * handlers rely on that.
     */
    private final List<SalLevelVo> levels = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    /**
     * The adapter wraps the names list itself, so changing names and calling notifyDataSetChanged
     * is enough to redraw the rows.
     */
    private ArrayAdapter<String> adapter;
    /**
     * Read once from the "isChose" extra and false when it is absent. It decides whether a plain
     * tap returns a level or edits it.
     */
    private boolean isChose;

    @Override
    protected int initView() {
        return R.layout.activity_customer_level;
    }

    @Override
    protected BasePresenter initPresent() {
        // No presenter is used, because loadLevels makes its network call directly.
        return null;
    }

    @Override
    protected void initData() {
        isChose = getIntent().getBooleanExtra("isChose", false);
        ((TextView) findViewById(R.id.tv_title)).setText(isChose ? "选择客户等级" : "客户等级");
        ListView lv = (ListView) findViewById(R.id.lv_level);
        adapter = new ArrayAdapter<>(this, R.layout.index_date_item_layout, names);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isChose) {
                    // The chosen SalLevelVo goes back under the "vo" key with RESULT_OK.
                    setResult(RESULT_OK, new Intent().putExtra("vo", levels.get(position)));
                    finish();
                } else {
                    edit(levels.get(position));
                }
            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                edit(levels.get(position));
                // Returning true consumes the long press, so the tap handler does not also fire
                // for it.
                return true;
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null vo opens the editor in create mode.
                edit(null);
            }
        });
    }

    private void edit(SalLevelVo vo) {
        // A null extra is stored as null, so the editor's getSerializableExtra returns null and it
        // starts in create mode.
        startActivity(new Intent(this, CustomerLevEditActivity.class).putExtra("vo", vo));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so this also performs the first load and repeats after
        // returning from the editor.
        loadLevels();
    }

    private void loadLevels() {
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        // The enterprise code is sent as JSON made by Gson. The request runs on a new thread, and
        // the result is delivered on the main thread, where the lists and adapter may be touched.
        SaleService.getInstance().createRestApi(context)
                .getCusLevelList(new Gson().toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<SalLevelVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // After a successful re-login, the same request is sent again.
                        loadLevels();
                    }
                }) {
                    @Override
                    public void _onNext(Response<SalLevelVo> response) {
                        // Any status other than 1 counts as failure. The message is shown and the
                        // list keeps its previous contents.
                        if (1 != response.params.getStatus()) {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                            return;
                        }
                        // Both lists are cleared before refilling so the result replaces the old
                        // rows instead of being appended. Null rows leave the list empty.
                        levels.clear();
                        names.clear();
                        if (response.rows != null) {
                            levels.addAll(response.rows);
                        }
                        // Names are rebuilt from levels in the same order to keep the two lists
                        // aligned.
                        for (SalLevelVo vo : levels) {
                            names.add(vo.getLevelDesc());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }
}
