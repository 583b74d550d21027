/*
 * Shows one paged, searchable list at a time. The radio group picks members, customers or
 * suppliers by setting TYPE_TAG and clearing the matching list. Every load goes through
 * getDataType, which calls one of three fetch methods by TYPE_TAG. Each fetch posts a JSON paging
 * request built from page, GlobalConstant.rows and the search text, then on the main thread
 * appends the rows and calls bindData to attach or refresh that type's adapter. Refresh and search
 * reset page to 1 and pull-up increments it. Customers and suppliers share csList, and their
 * callbacks drop replies that arrive after the tab changed.
 */
package com.ixdera.xzj.mvp.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.entprise.EntUserVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.AppContext;
import com.ixdera.xzj.base.BaseFragment;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.enterprise.Cus_SupEditActivity;
import com.ixdera.xzj.mvp.activity.enterprise.LocalContactActivity;
import com.ixdera.xzj.mvp.activity.enterprise.MemberEditActivity;
import com.ixdera.xzj.mvp.activity.enterprise.MemberNewActivity;
import com.ixdera.xzj.mvp.activity.scan.CommonScanActivity;
import com.ixdera.xzj.mvp.adapter.Cus_SupListAdapter;
import com.ixdera.xzj.mvp.adapter.MemberListAdapter;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.ui.MultipleStatusView;
import com.ixdera.xzj.ui.refresh.CustomGifHeader;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GayFragment extends BaseFragment implements SearchView.OnQueryTextListener {
	
	/**
	 * Static flag read in onTransformResume: when set, the next resume reloads page 1 of the
	 * current type and clears the flag; being static, it is shared by all instances of this
	 * fragment.
	 */
	public static boolean isChange=false;
	/**
	 * Labels for addDialog; its which index 0, 1 and 2 maps to these entries in order.
	 */
	private String[] typeStrs={"新增","扫一扫","通讯录添加"};
	/**
	 * Selects the fetch getDataType runs and the adapter bindData attaches; any other value makes
	 * getDataType do nothing.
	 */
	private int TYPE_TAG=1;//1:成员，2：客户，3：供应商
	
	@BindView(R.id.gay_lv)
    ListView listView;
	
	@BindView(R.id.content_view)
	XRefreshView xRefreshView;
	
	@BindView(R.id.radioGroup)
	RadioGroup radioGroup;
	
	/**
	 * Sent as q in every request; null until a search is submitted, and an empty string after the
	 * search view closes.
	 */
	private String search;
	
	/**
	 * One adapter per type, each built lazily by bindData; cusAdapter and supAdapter both wrap
	 * csList and differ only in the type tag passed in.
	 */
	private MemberListAdapter mbAdapter;
	private Cus_SupListAdapter cusAdapter;
	private Cus_SupListAdapter supAdapter;
	/**
	 * Backing list of the member adapter: cleared when page 1 is requested, appended to by each
	 * successful reply.
	 */
	private List<EntUserVo> mbList=new ArrayList<EntUserVo>();
	private List<EntOrgVo> csList=new ArrayList<EntOrgVo>();

    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStatusView;

	private AppContext app;
	/**
	 * 1-based page of the next request; the error handlers step it back when a later page fails.
	 */
	private int page = 1;

	/**
	 * Passing true makes the next initData, run from onTransformResume, reload page 1 once.
	 */
	public void setFirst(boolean first) {
		isFirst = first;
	}

	/**
	 * Lets initData load only once; initData clears it after requesting page 1.
	 */
	private boolean isFirst=true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (AppContext) getActivity().getApplication();
		// the search box and the add button live in the options menu
		setHasOptionsMenu(true);
    }
	
	@Override
	protected int initLayout() {
		return R.layout.fragment_gay;
	}

	@Override
	protected void initView(View v) {

		// Any tab change restarts at page 1 and re-enables pull-up loading, which a short last
		// page of the previous type may have turned off with setLoadComplete(true).
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group,@IdRes int checkedId) {
				page=1;
				switch (checkedId) {
					case R.id.gay_rb_member:
						TYPE_TAG=1;
						mbList.clear();
						xRefreshView.setLoadComplete(false);
						break;

					case R.id.gay_rb_customer:
						TYPE_TAG=2;
						csList.clear();
						xRefreshView.setLoadComplete(false);
						break;

					case R.id.gay_rb_suppliers:
						TYPE_TAG=3;
						csList.clear();
						xRefreshView.setLoadComplete(false);
						break;
					// An unknown id falls back to members without clearing any list.
					default:
						TYPE_TAG=1;
						break;
				}
				getDataType();
			}
		});


		initXRefreshView();
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onLoadMore(boolean isSilence) {
				super.onLoadMore(isSilence);
				// Only a page-1 request clears the list, so the next page is appended after the
				// rows already shown.
				page++;
				getDataType();

			}

			@Override
			public void onRefresh() {
				super.onRefresh();
				// Refresh asks for page 1, which makes the fetch method clear the current list
				// before requesting.
				page=1;
				getDataType();

			}
		});


		mStatusView.setOnRetryClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retries with whatever page value the last request left.
				getDataType();
			}
		});

	}

	@Override
	public void initData() {
    	// Runs on first display or after setFirst(true): requests page 1 once and clears the flag,
    	// so later resumes don't reload.
    	if(isFirst) {
			page=1;
			getDataType();
			isFirst=false;
		}
	}

    @Override
    protected void onTransformResume() {
        super.onTransformResume();
		// reloads after setFirst(true) (a customer or supplier was saved)
		initData();
		// Checked after initData, so when both flags are set page 1 is requested twice.
		if(isChange){
			page=1;
			getDataType();
			isChange=false;
        }

    }


	private void getDataType(){
		
    	// Only picks the fetch; clearing on page 1 and binding the result happen inside each fetch
    	// method and its callback. For customers bindData also runs at once, attaching the
    	// customer adapter to csList as it is before the reply.
    	switch (TYPE_TAG) {
		case 1:
				getMemberList(page);
			break;
		case 2:
			getCustomerList(page);
			bindData();
			break;
		case 3:
			getSupplierList(page);
		break;
		default:
			break;
		}
    }
	
	

	/**
	 * setAdapter runs on every call, not only when the adapter is built, because after a tab
	 * switch the ListView may still hold another type's adapter; notifyDataSetChanged then redraws
	 * from the backing list.
	 */
	private void bindData() {
			if (TYPE_TAG == 1) {
				if (mbAdapter==null){
					mbAdapter=new MemberListAdapter(context, mbList);
					listView.setAdapter(mbAdapter);
				}else{
					listView.setAdapter(mbAdapter);
					mbAdapter.notifyDataSetChanged();
				}
			}else if(TYPE_TAG==2){
				if (cusAdapter==null){
					cusAdapter=new Cus_SupListAdapter(context,csList,TYPE_TAG);
					listView.setAdapter(cusAdapter);
				}else{
					listView.setAdapter(cusAdapter);
					cusAdapter.notifyDataSetChanged();
				}
			}else if (TYPE_TAG==3){
				if (supAdapter==null){
					supAdapter=new Cus_SupListAdapter(context,csList,TYPE_TAG);
					listView.setAdapter(supAdapter);
				}else{
					listView.setAdapter(supAdapter);
					supAdapter.notifyDataSetChanged();
				}
			}
	
		// Reads TYPE_TAG and the list at click time. Members open MemberEditActivity with the item
		// as vo. Customers and suppliers open Cus_SupEditActivity with role 1 or 2 and type 2;
		// addDialog sends type 1 and no vo.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (TYPE_TAG == 1) {
					Bundle bundle  = new Bundle();
					bundle.putSerializable("vo",(Serializable) mbList.get(position));
					context.skipActivity(context, MemberEditActivity.class, bundle);
				} else if (TYPE_TAG == 2) {
					Bundle bundle = new Bundle();
					bundle.putInt("role",1);
					bundle.putInt("type", 2);
					bundle.putSerializable("vo", (Serializable) csList.get(position));
					context.skipActivity(context, Cus_SupEditActivity.class, bundle);
				} else if(TYPE_TAG==3){
					Bundle bundle = new Bundle();
					bundle.putInt("role",2);
					bundle.putInt("type", 2);
					bundle.putSerializable("vo", (Serializable) csList.get(position));
					context.skipActivity(context, Cus_SupEditActivity.class, bundle);
				}
				
			}
		});
	}
	
	
	
	/**
	 * Reached only for customers and suppliers, since onOptionsItemSelected opens
	 * MemberNewActivity for members. The contacts entry passes TYPE_TAG and the current csList to
	 * LocalContactActivity.
	 */
	private void addDialog(){
		AlertDialog.Builder builder=new AlertDialog.Builder(context,R.style.index_dialog);
		ArrayAdapter<String> strAdapter=new ArrayAdapter<String>(context, R.layout.index_date_item_layout,typeStrs);
		builder.setAdapter(strAdapter, new DialogInterface.OnClickListener() {
			
			@SuppressWarnings("unchecked")
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0://新增
						if(TYPE_TAG==2){
							Bundle bundle = new Bundle();
							bundle.putInt("role",1);
							bundle.putInt("type", 1);
							context.skipActivity(context, Cus_SupEditActivity.class, bundle);
						}else if(TYPE_TAG==3){
							Bundle bundle = new Bundle();
							bundle.putInt("role",2);
							bundle.putInt("type", 1);
							context.skipActivity(context, Cus_SupEditActivity.class, bundle);
						}
					break;
				case 1://扫一扫
					toScan();
					break;
				case 2:
					Intent k = new Intent(context, LocalContactActivity.class);
					k.putExtra("Type",TYPE_TAG);
					if(csList!=null){
						k.putExtra("list",(Serializable)(csList));
					}
					startActivity(k);
					break;

				default:
					break;
				}
			}
		});
		AlertDialog dialog=builder.create();
		dialog.show();
	}



	/**
	 * Opens the scanner only once the camera permission is granted; a denial returns silently. The
	 * Type extra is 500 for customers and 400 otherwise, which here means suppliers.
	 */
	private void toScan() {
		new RxPermissions(context).request(Manifest.permission.CAMERA).subscribe(new Subscriber<Boolean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
			}

            @Override
			public void onNext(Boolean aBoolean) {
				if (!aBoolean) {
					return;
				}
				Intent j = new Intent(context, CommonScanActivity.class);
				if (TYPE_TAG == 2) {
					j.putExtra("Type", 500);
				}else{
					j.putExtra("Type", 400);
				}
				context.startActivity(j);
			}
		});


	}
	
	/**
	 * Enables pull-up loading but not automatic load-more, so onLoadMore fires only from the
	 * user's gesture, and installs the GIF refresh header.
	 */
	protected void initXRefreshView() {
		xRefreshView.setPullLoadEnable(true);

        CustomGifHeader header=new CustomGifHeader(getActivity());
        xRefreshView.setCustomHeaderView(header);
		xRefreshView.setAutoLoadMore(false);
		xRefreshView.setPinnedTime(1000);
		xRefreshView.setMoveForHorizontal(false);
	}

	/**
	 * Submitting a query sets search and reloads page 1; closing the view resets search to an
	 * empty string and reloads page 1; typing alone triggers nothing.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.main_menu, menu);
		super.onCreateOptionsMenu(menu,inflater);
		MenuItem item = menu.findItem(R.id.btn_search);
		SearchView sView = (SearchView) item.getActionView();
		sView.setOnQueryTextListener(this);
		sView.setSubmitButtonEnabled(true);
		sView.setQueryHint("搜索内容");
		sView.setOnCloseListener(new SearchView.OnCloseListener() {
			@Override
			public boolean onClose() {
				search="";
				page=1;
				getDataType();
				return false;
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.btn_add:
			if(TYPE_TAG==1){
				context.skipActivity(context, MemberNewActivity.class, null);
			}else{
				addDialog();
			}
			break;
		}
		return false;
	}

	/**
	 * Never consumes the back key.
	 */
	@Override
	public boolean onBackPressed() {
		return false;
	}

    @Override
    public boolean onQueryTextSubmit(String query) {
        search=query;
		page=1;
        getDataType();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }


	/**
	 * The parameter page shadows the field; the error callback compares the two through
	 * GayFragment.this. Page 1 clears the list and notifies the adapter before the request, so old
	 * rows leave the screen at once. After a successful re-login the same page is requested again.
	 */
	public void getMemberList(final int page) {


    	if(page==1){
            mbList.clear();
            if (mbAdapter != null) mbAdapter.notifyDataSetChanged();
        }

		mStatusView.showLoading();
		Gson gson=new Gson();
		MixParamPagingObj obj=new MixParamPagingObj();
		obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
		obj.setPage(page);
		obj.setRows(GlobalConstant.rows);
		obj.setQ(search);

		EnterpriseService.getInstance()
				.createRESTApi(context)
				.entMemberList(gson.toJson(obj))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<EntUserVo>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						getMemberList(page);
					}
				}) {

					@Override
					public void _onNext(Response<EntUserVo> stringResponse) {
						stopLoad();
						// Status 1 is success; any other status only toasts the server message.
						// Say rows is 20: a full page of 20 is appended and pull-up stays on, 7
						// rows also marks loading complete, 0 rows on page 2 marks it complete and
						// adds nothing, while 0 rows on page 1 shows the empty view.
						if (1 == stringResponse.params.getStatus()) {
							List<EntUserVo> list = stringResponse.rows;
							if(list.size()==0&&page==1){
								mStatusView.showEmpty();
							}else {
								if (page>=1&&list.size() < GlobalConstant.rows) {
									// 数据全部加载完毕
									xRefreshView.setLoadComplete(true);
								}
								mbList.addAll(list);
								bindData();
							}
						}else {
							ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
						}
					}

					@Override
					public void _onError(String msg) {
						// Only a failed first page replaces the screen with the error view; a
						// failed later page keeps the items already shown, shows a toast and steps
						// the page back so the next pull-up asks for it again.
						stopLoad();
                        if(page == 1)
                            mStatusView.showError();
                        else if(GayFragment.this.page == page)
                            GayFragment.this.page--;
						ToastUtil.showToast(context, msg);
					}
				});

	}



	/**
	 * Follows getMemberList but sends statusCus "all". A reply that arrives after the user left
	 * the customer tab returns before stopLoad, so it neither touches csList nor stops the
	 * indicators.
	 */
	public void getCustomerList(final int pageIndex) {
		if (pageIndex == 1) {
			csList.clear();
			// Both org adapters wrap csList, and either may still be on the ListView.
			if (cusAdapter != null) cusAdapter.notifyDataSetChanged();
			if (supAdapter != null) supAdapter.notifyDataSetChanged();
		}
		mStatusView.showLoading();

		Gson gson=new Gson();
		MixParamPagingObj obj=new MixParamPagingObj();
		obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
		obj.setStatusCus("all");
		obj.setQ(search);
		obj.setPage(pageIndex);
		obj.setRows(GlobalConstant.rows);

		EnterpriseService.getInstance()
                .createRESTApi(context)
                .customerList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntOrgVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getCustomerList(pageIndex);
                    }
                }) {

                    @Override
					public void _onNext(Response<EntOrgVo> stringResponse) {
						if (TYPE_TAG != 2) {
							return;
						}
						stopLoad();
						if (1 == stringResponse.params.getStatus()) {
							List<EntOrgVo> list = stringResponse.rows;

							// An empty first page shows the empty view and returns before binding.
							if(list.size()==0&&pageIndex==1){
								mStatusView.showEmpty();
								return;
							}

						if (pageIndex>=1&&list.size() < GlobalConstant.rows) {
							// 数据全部加载完毕
							xRefreshView.setLoadComplete(true);
						}
						csList.addAll(list);
						bindData();
						}

						// Only status -1 shows the server message; other non-1 statuses stay
						// silent, unlike getMemberList.
						if(-1==stringResponse.params.getStatus()){
							ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
                        }
					}

					@Override
					public void _onError(String msg) {
						stopLoad();
                        // Here page is the field, since the parameter is pageIndex. The step-back
                        // happens only while no newer load has moved page, for example a refresh
                        // that reset it to 1.
                        if(pageIndex == 1)
                            mStatusView.showError();
                        else if(page == pageIndex)
                            page--;
						ToastUtil.showToast(context, msg);
					}
				} );

	}

	/**
	 * Called first in every reply, success or failure, to show the content and end both the
	 * refresh and load-more animations; a later showEmpty or showError then replaces the content
	 * view.
	 */
	private void stopLoad(){
		mStatusView.showContent();
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
	}



	/**
	 * Mirrors getCustomerList with statusVen "all" and TYPE_TAG 3. Because csList is shared, a
	 * page-1 request here also empties what the customer adapter shows.
	 */
	public void getSupplierList(final int pageIndex) {

		if (pageIndex == 1) {
			csList.clear();
			// Both org adapters wrap csList, and either may still be on the ListView.
			if (cusAdapter != null) cusAdapter.notifyDataSetChanged();
			if (supAdapter != null) supAdapter.notifyDataSetChanged();
		}


		Gson gson=new Gson();
		MixParamPagingObj obj=new MixParamPagingObj();
		obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
		obj.setStatusVen("all");
		obj.setQ(search);
		obj.setPage(pageIndex);
		obj.setRows(GlobalConstant.rows);
		mStatusView.showLoading();

		EnterpriseService.getInstance()
				.createRESTApi(context)
				.supplierList(gson.toJson(obj))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<EntOrgVo>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						getSupplierList(pageIndex);
					}
				}) {

					@Override
					public void _onNext(Response<EntOrgVo> stringResponse) {
						if (TYPE_TAG != 3) {
							return;
						}
						stopLoad();
						if (1 == stringResponse.params.getStatus()) {
							List<EntOrgVo> list = stringResponse.rows;

							if(list.size()==0&&pageIndex==1){
								mStatusView.showEmpty();
								return;
							}

							if (pageIndex>=1&&list.size() < GlobalConstant.rows) {
								// 数据全部加载完毕
								xRefreshView.setLoadComplete(true);
							}
							mStatusView.showContent();
							csList.addAll(list);
							bindData();
						}

						if(-1==stringResponse.params.getStatus()){
							ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
						}
					}

					@Override
					public void _onError(String msg) {
						stopLoad();
                        if(pageIndex == 1)
                            mStatusView.showError();
                        else if(page == pageIndex)
                            page--;
						ToastUtil.showToast(context, msg);
					}
				});
	}

}
