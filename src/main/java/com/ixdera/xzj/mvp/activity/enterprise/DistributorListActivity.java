/*
 * Lists the distributors of the login's default enterprise page by page, with pull-to-refresh and
 * pull-up loading. getDataFromNet asks the presenter for pageIndex with an empty name filter and
 * the current status filter. The presenter answers through bindData, which advances pageIndex only
 * after a non-empty page. With the isChose extra the list is limited to status "Y" and a tap
 * returns the distributor to the caller. Otherwise a tap opens DistributorDetailActivity in edit
 * mode, and the add button opens it in add mode.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntDistributorVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.DistributorAdapter;
import com.ixdera.xzj.mvp.contract.enterprise.DistributorListContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.enterprise.DistributorListPresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DistributorListActivity extends BaseActivity<DistributorListPresenter> implements
		DistributorListContract.View {

	/**
	 * Next page to request, 1-based; refresh and resume reset it to 1.
	 */
	private int pageIndex = 1;
	private DistributorAdapter adapter;
	private List<EntDistributorVo> list;
	@BindView(R.id.lv_distributor)
	ListView lvDistributor;
	private String distributorDesc = "";
	/**
	 * Empty unless in choice mode, where initData sets it to "Y".
	 */
	private String status = "";
	private boolean isChose = false;

	@Override
	protected int initView() {
		return R.layout.activity_distributor_list;
	}

	@Override
	protected void initData() {
		initXRefreshView();
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onLoadMore(boolean isSilence) {
				super.onLoadMore(isSilence);
				// No page bump here, because bindData has already moved pageIndex past the last
				// page loaded.
				getDataFromNet();
			}

			@Override
			public void onRefresh() {
				super.onRefresh();
				pageIndex = 1;
				list.clear();
				adapter.notifyDataSetChanged();
				getDataFromNet();
			}
		});

		lvDistributor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// The tapped distributor goes out under "bean" in both cases: as the result in
				// choice mode, or as the record DistributorDetailActivity edits.
				intent.putExtra("bean", ((Serializable) list.get(position)));
				if (isChose) {
					setResult(RESULT_OK, intent);
					killMyself();
				} else {
					intent.setClass(DistributorListActivity.this, DistributorDetailActivity.class);
					launchActivity(intent);
				}
			}
		});

		// Read before the first request below, so in choice mode even the first page is filtered
		// to "Y".
		isChose = getIntent().getBooleanExtra("isChose", false);
		if (isChose) {
			status = "Y";
		}
		findViewById(R.id.btn_add).setOnClickListener(v -> launchActivity(new Intent(this, DistributorDetailActivity.class).putExtra("isAdd", true)));
		// The adapter holds this list, so later loads change it in place rather than replacing it.
		list = new ArrayList<>();
		adapter = new DistributorAdapter(this, list);
		lvDistributor.setAdapter(adapter);
		getDataFromNet();
	}

	private void getDataFromNet() {

		mPresenter.getDistributorList(LoginManager.getInstance().getDefaultEnterpriseCode(), distributorDesc, status, pageIndex);
	}
	@Override
	protected DistributorListPresenter initPresent() {
		return new DistributorListPresenter(this, this);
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
	protected void onResume() {
		super.onResume();
		// When isFromCreate is false the list is reloaded from page 1, so entries added or edited
		// in the detail screen show up on return.
		if (!isFromCreate) {
			pageIndex = 1;
			list.clear();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			getDataFromNet();
		}
	}

	@Override
	public void bindData(List<EntDistributorVo> mlist) {
		if (!StringUtils.isEmpty(mlist) && mlist.size() > 0) {
			// Example: page 1 returns rows, so pageIndex becomes 2 and the next pull-up asks for
			// page 2. If page 2 is empty, pageIndex stays 2 and, since it is not 1, no empty view
			// is shown.
			pageIndex++;
			list.addAll(mlist);
			adapter.notifyDataSetChanged();
		} else {
			if (pageIndex == 1) {
				showEmpty();
			}
		}
		xRefreshView.stopLoadMore();
		xRefreshView.stopRefresh();
	}

	@Override
	public void onClickRetry() {
		super.onClickRetry();
		// Retries with the current pageIndex, which is still 1 until a page has loaded.
		getDataFromNet();
	}
}
