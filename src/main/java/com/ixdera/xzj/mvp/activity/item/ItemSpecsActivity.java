/*
 * Lets the user view, add and remove up to three item specifications, each shown as an
 * ItemSpecView inside llContainer, and returns the edited list to the caller. initData reads the
 * incoming specs and flags from the launching intent and builds one view per spec, while
 * addNewSpec appends empty ones. specViews and specCount track the views in the same order as the
 * container. On confirm, initSpecs rebuilds list from the views, the combination limit and name
 * uniqueness are checked, and only then is list returned under SPECS with RESULT_OK.
 */
package com.ixdera.xzj.mvp.activity.item;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.ItemSpecList;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.contract.item.ItemSpecsContract;
import com.ixdera.xzj.mvp.presenter.item.ItemSpecsPresenter;
import com.ixdera.xzj.ui.ItemSpecView;
import com.ixdera.xzj.ui.inter.IconClickInt;
import com.ixdera.xzj.utils.ItemUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ItemSpecsActivity extends BaseActivity<ItemSpecsPresenter> implements ItemSpecsContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_new_spec)
    Button btnNewSpec;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Number of spec views currently shown; it is compared against 3 in addNewSpec and used as the
     * index of the next new view.
     */
    private int specCount = 0;
    /**
     * Unit count from the NUM extra (1 when absent), multiplied with the spec combination count
     * when checking the limit of 100.
     */
    private int unitNum = 1;

    private List<ItemSpecView> specViews;
    private List<ItemSpecList> list;
    private List<ItemSpecList> spec_old;
    private boolean isEdit = false;

    @Override
    protected int initView() {
        return R.layout.activity_item_specs;
    }

    @Override
    protected void initData() {
        specViews = new ArrayList<>();
        unitNum = getIntent().getIntExtra("NUM",1);
        list = (List<ItemSpecList>) getIntent().getSerializableExtra("SPECS");
        spec_old = (List<ItemSpecList>) getIntent().getSerializableExtra("SPEC_OLD");
        // In edit mode existing specs can't be deleted and no new ones can be added, so the add
        // button is disabled here.
        isEdit = getIntent().getBooleanExtra("EDIT",false);
        if(isEdit){
            btnNewSpec.setEnabled(false);
        }
        // SPECS may be missing or empty, in which case the container starts with no spec views.
        if(list!=null&&list.size()>0){
            setData();
        }

    }

    private void setData() {
        for(ItemSpecList speclist:list){
            ItemSpecView view = new ItemSpecView(context, specCount, new IconClickInt() {
                @Override
                public void delSelf(int indexToDel) {
                    if(isEdit){
                        showMessage("不能删除原规格信息！");
                    }else {
                        // The same index is removed from the container and from specViews; both
                        // only ever receive views appended at the end in the same order, so their
                        // positions line up.
                        llContainer.removeViewAt(indexToDel);
                        specViews.remove(indexToDel);
                        // Renumbers the remaining views so each stored index equals its position
                        // again; without it, deleting the first of three views would leave the
                        // others holding indices 1 and 2, and a later delete would remove the
                        // wrong view or go out of range.
                        sortViewIndex();
                        specCount--;
                    }

                }
            },isEdit);
            view.setData(speclist);
            llContainer.addView(view);
            specViews.add(view);
            specCount++;
        }
    }

    @Override
    protected ItemSpecsPresenter initPresent() {
        return null;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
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

    @OnClick({R.id.ll_confirm, R.id.btn_new_spec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm:
                initSpecs();
                // initSpecs must run first because both checks below read list. The product of
                // units and the helper's combination count must not exceed 100, e.g. 2 units with
                // 60 combinations gives 120, so the message is shown and the screen stays open.
                if(unitNum*ItemUtils.getSpecMixNum(list)>100){
                    showMessage("商品规格单位组合超出最大限制！请减少规格或者规格值！");
                    break;
                }
                boolean isRepeat = checkSpecsNameRepeat();
                if(isRepeat){
                    showMessage("商品规格名称不能重复，请修改！");
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("SPECS", (Serializable)list);
                setResult(RESULT_OK,intent);
                killMyself();
                break;
            case R.id.btn_new_spec:
                addNewSpec();
                break;
        }
    }

    /**
     * Returns true when two specs share a name: the set drops duplicates, so names A, A, B give a
     * set of 2 against a list of 3. An empty list gives 0 < 0, which is false.
     */
    private boolean checkSpecsNameRepeat() {
        Set<String> names = new HashSet<>();
        if(list.size()>0){
            for(ItemSpecList spec:list){
                names.add(spec.getSpec());
            }
        }
        return names.size()<list.size();
    }

    /**
     * Replaces list with the current content of the views in display order; views whose getSpecObj
     * returns null are left out, so list can be shorter than specViews.
     */
    private void initSpecs() {
        list = new ArrayList<>();
        for(ItemSpecView view:specViews){
            ItemSpecList sl = view.getSpecObj();
            if(sl!=null){
                list.add(sl);
            }

        }
    }

    private void addNewSpec() {
        // At most three specs; newIndex equals the view's position because the view is appended at
        // the end of both specViews and llContainer.
        if (specCount < 3) {
            final int newIndex = specCount;
            ItemSpecView view = new ItemSpecView(context, newIndex, new IconClickInt() {
                @Override
                public void delSelf(int indexToDel) {
                    llContainer.removeViewAt(indexToDel);
                    specViews.remove(indexToDel);
                    sortViewIndex();
                    specCount--;
                }
            });
            llContainer.addView(view);
            specViews.add(view);
            specCount++;
        } else {
            ToastUtil.showToast(context, "商品最多添加三个规格！");
        }
    }

    /**
     * Sets each view's index to its position in specViews, keeping the delete callbacks aligned
     * after a removal.
     */
    private void sortViewIndex(){
        for (int h = 0; h < specViews.size(); h ++){
            specViews.get(h).setIndex(h);
        }
    }
}
