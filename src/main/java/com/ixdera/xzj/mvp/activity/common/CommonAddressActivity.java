/*
 * Lets the user pick a province, then a city, then a district from one list view, and returns the
 * choice to the caller. The presenter loads each level and hands it back through setProvinceData,
 * setCityData and setDistractData. These setters swap the list behind one shared AreaAdapter.
 * cur_list records which level is showing and decides what onItemClick does. Picking a district
 * returns the three names and the three area objects with result code 200.
 */
package com.ixdera.xzj.mvp.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.EntAreaVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.AreaAdapter;
import com.ixdera.xzj.mvp.contract.common.CommonAddressContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.common.CommonAddressPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用地址
 */

public class CommonAddressActivity extends BaseActivity<CommonAddressPresenter> implements CommonAddressContract.View, AdapterView.OnItemClickListener {
    @BindView(R.id.lv_address)
    ListView lvAddress;
    /**
     * Each level keeps its own list. cur_list points at one of them and is compared by reference,
     * not by content, to tell the levels apart.
     */
    private List<EntAreaVo> pro_list;
    private List<EntAreaVo> city_list;
    private List<EntAreaVo> dis_list;
    private List<EntAreaVo> cur_list;
    private EntAreaVo province_vo;
    private EntAreaVo city_vo;
    private EntAreaVo district_vo;
    /**
     * Names picked so far. A new pick at a higher level clears the levels below it, so a stale
     * city or district never carries over.
     */
    private String province = "";
    private String city = "";
    private String district = "";

    private AreaAdapter adapter;

    @Override
    protected int initView() {
        return R.layout.activity_common_address;
    }

    @Override
    protected void initData() {
        pro_list = new ArrayList<>();
        city_list = new ArrayList<>();
        dis_list = new ArrayList<>();
        mPresenter.getProvince();
        lvAddress.setOnItemClickListener(this);
    }

    @Override
    protected CommonAddressPresenter initPresent() {
        return new CommonAddressPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    /**
     * Must run before the city or district setters, because only this setter creates the adapter
     * they update.
     */
    @Override
    public void setProvinceData(List<EntAreaVo> list) {
        pro_list.addAll(list);
        cur_list = pro_list;
        adapter = new AreaAdapter(this, cur_list);
        lvAddress.setAdapter(adapter);
    }

    @Override
    public void setCityData(List<EntAreaVo> list) {
        // Cleared before refilling, so choosing another province replaces the cities instead of
        // appending to them.
        city_list.clear();
        city_list.addAll(list);
        cur_list = city_list;
        adapter.setData(city_list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setDistractData(List<EntAreaVo> list) {
        dis_list.clear();
        dis_list.addAll(list);
        cur_list = dis_list;
        adapter.setData(dis_list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        //NOTHING
    }

    @Override
    public void showMessage(String message) {
        //NOTHING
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: tapping row 2 while provinces are shown stores that province, clears city and
        // district, and asks for its cities with the default enterprise code. The list switches
        // only when setCityData arrives, so a tap before then is still read as a province.
        if (cur_list == pro_list) {
            province_vo = pro_list.get(position);
            province = pro_list.get(position).getAreaDesc();
            city = "";
            district = "";
            mPresenter.getCity(pro_list.get(position).getAreaCode(), LoginManager.getInstance().getDefaultEnterpriseCode());
        } else if (cur_list == city_list) {
            city_vo = city_list.get(position);
            city = city_list.get(position).getAreaDesc();
            district = "";
            mPresenter.getDistract(city_list.get(position).getAreaCode(), LoginManager.getInstance().getDefaultEnterpriseCode());
        } else {
            district_vo = dis_list.get(position);
            district = dis_list.get(position).getAreaDesc();
            // All three names must be non-empty to return a result. Otherwise the screen closes
            // through killMyself with no result set.
            if (!StringUtils.isEmpty(province) && !StringUtils.isEmpty(city) && !StringUtils.isEmpty(district)) {
                Intent intent = new Intent();
                intent.putExtra("address_pro", province);
                intent.putExtra("address_city", city);
                intent.putExtra("address_dis", district);
                intent.putExtra("province", province_vo);
                intent.putExtra("city", city_vo);
                intent.putExtra("district", district_vo);
                setResult(200, intent);
                finish();
            } else {
                killMyself();
            }
        }

    }
}
