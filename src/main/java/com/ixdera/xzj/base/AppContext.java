/*
 * Application object that stores itself in a static field when it is constructed. In onCreate it
 * hands itself to AppContextUtils, installs the crash handler from AppException, and seeds a
 * default menu in SPUtil storage. It also holds two flags, loadData and isChange, which can be
 * read and set through its accessors.
 */
package com.ixdera.xzj.base;

import android.app.Application;
import android.content.Context;

import com.ixdera.datamanager.db.entry.AppMenu;
import com.ixdera.datamanager.db.entry.Ware.AppMenuVo;
import com.ixdera.utils.AppContextUtils;
import com.ixdera.utils.SPUtil;
import com.ixdera.xzj.R;
import com.ixdera.xzj.global.crash.AppException;
import com.ixdera.xzj.mvp.activity.finance.NewPayAndRecSlipActivity;

import java.util.ArrayList;
import java.util.List;
import com.ixdera.xzj.global.FunctionCode;

/**
 * App全局的上下文
 * 
 */
public class AppContext extends Application {
	private static AppContext app;
	private Context context;
	/**
	 * Read only in registerUncaughtExceptionHandler; false leaves the existing uncaught-exception
	 * handler in place.
	 */
	private boolean isOpenUncaughtException = true; // 是否开启全局异常捕捉
	private boolean loadData=true;
	private boolean isChange=false;
	public AppContext() {
		app = this;
	}

	/**
	 * 单例模式返回程序当前对象
	 * 
	 * @return app
	 */
	public static synchronized AppContext getInstance() {
		// When no instance has been constructed yet, this creates one that onCreate has not run
		// on, so getAppContext returns null for it.
		if (app == null) {
			app = new AppContext();
		}
		return app;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		 AppContextUtils.getInstance(context);
		// 注册App异常崩溃处理器
		registerUncaughtExceptionHandler();
		//初始化menu
		initMenu();
	}

	/**
	 * 注册App异常崩溃处理器
	 */
	private void registerUncaughtExceptionHandler() {
		if (isOpenUncaughtException) {
			Thread.setDefaultUncaughtExceptionHandler(AppException
					.getAppExceptionHandler());
		}
	}
	
	/**
	 * 初始化菜单，本地直接获取功能表
	 */
	public void   initMenu(){
		// Seeds the menu only when "appMenu" is absent, so a stored menu is never overwritten; the
		// default menu has seven entries.
		if(SPUtil.getInstance().getObject("appMenu")==null){
			List <AppMenu>list=new ArrayList<>();
			list.add(new AppMenu(R.mipmap.menu_bh,"要货",null,FunctionCode.PURCHASE_TYPE,true));
			list.add(new AppMenu(R.mipmap.menu_jh,"进货",null,FunctionCode.PURCHASE_TYPE,true));
			list.add(new AppMenu(R.mipmap.menu_khdd,"客户订单",null,FunctionCode.SALE_TYPE,true));
			list.add(new AppMenu(R.mipmap.menu_xs,"销售",null,FunctionCode.SALE_TYPE,true));
			list.add(new AppMenu(R.mipmap.menu_qtck,"其它出库",null,400000,true));
			list.add(new AppMenu(R.mipmap.menu_qtrk,"其它入库",null,400000,true));
			// Only this entry names an activity, with type 0; the others pass no activity and a
			// bill category code, 400000 being IN_OUT_WARE_TYPE.
			list.add(new AppMenu(R.mipmap.menu_szd,"收支单",NewPayAndRecSlipActivity.class,0,true));
			AppMenuVo  menuVo=new AppMenuVo(list);
			SPUtil.getInstance().putObject("appMenu",menuVo);
		}
	}
	
	public Context getAppContext(){
		return this.context;
	}
	public boolean isLoadData() {
		return loadData;
	}
	public void setLoadData(boolean loadData) {
		this.loadData = loadData;
	}
	public boolean isChange() {
		return isChange;
	}
	public void setChange(boolean change) {
		isChange = change;
	}
	
	@Override
	protected void attachBaseContext(Context base) {
		
		super.attachBaseContext(base);
	}
}
