/*
 * Background service that pairs one location fix with bill details received over EventBus and
 * uploads the combined record. onStartCommand starts a Baidu LocationClient whose listener writes
 * latitude, longitude and address into the shared vo. onMessageEvent writes bill number,
 * enterprise code and refEnt into the same vo. initLocInfo sends once both halves are present and
 * then clears vo. The server reply stops the service.
 */
package com.ixdera.xzj.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.EntBillLocationVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.DeviceUtil;
import com.ixdera.utils.LogUtil;
import com.ixdera.utils.SPUtil;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.mvp.model.order.purchase.PurchaseService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderLocService extends Service {
    /**
     * Recreated on every start command, so each start triggers a fresh location request.
     */
    public LocationClient mLocationClient = null;
    private BaseActivity act;
    /**
     * Collects both halves of one upload; it is null again after each send so the next pair starts
     * from scratch.
     */
    private EntBillLocationVo vo;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d("dddddd", "onCreate()");
        // Registered here and unregistered in onDestroy, so bill events are only received while
        // the service exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("dddddd", "onStartCommand()");
        // Stopping and detaching the previous client keeps repeated starts from stacking listeners
        // on old clients.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mListener);
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(mListener);
        initLocationSetting();  //定位参数设置
        mLocationClient.start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("dddddd", "onDestory()");
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mListener);
            mLocationClient.stop();
        }
    }


    /**
     * 设置相关参数
     */
    private void initLocationSetting() {
        //baidu
        LocationClientOption option = new LocationClientOption();
        // The scan span requests repeated fixes, but the listener stops the client after the first
        // accepted fix.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式：高精度

        option.setCoorType("bd09ll");
        //设置返回经纬度坐标类型：百度经纬度坐标

        option.setScanSpan(1000);
        //设置发起定位请求的间隔，单位ms

        option.setOpenGps(true);
        //设置使用gps

        option.setLocationNotify(true);
        //设置当GPS有效时输出GPS结果

        option.setIgnoreKillProcess(false);
        //设置stop时是否保留定位进程

        option.SetIgnoreCacheException(false);
        //设置是否收集Crash信息

        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //设置WiFi缓存有效期，单位ms

        option.setEnableSimulateGps(false);
        //设置是否需要过滤GPS仿真结果

        option.setIsNeedAddress(true);
        //需要地址信息

        mLocationClient.setLocOption(option);
    }

    //回调函数
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            String lat;
            String lon;
            String address = "";
            // An accepted fix is cached in SPUtil; otherwise the last cached values are used,
            // defaulting to empty strings.
            if (location != null && location.getLocType() != 167) {
                // Stopping here limits each start command to one accepted fix.
                mLocationClient.stop();
                LogUtil.d("dddddd", "lat:" + location.getLatitude() + "lon" + location.getLongitude() + "address" + location.getAddrStr());
                lat = location.getLatitude() + "";
                lon = location.getLongitude() + "";
                if (StringUtils.isNotEmpty(location.getAddrStr())) {
                    address = location.getAddrStr();
                }
                SPUtil.getInstance().putString("LAT", lat);
                SPUtil.getInstance().putString("LON", lon);
                SPUtil.getInstance().putString("ADDRESS", address);
            } else {
                // An empty cached latitude is still non-null, so it passes the latitude check in
                // initLocInfo.
                lat = SPUtil.getInstance().getString("LAT", "");
                lon = SPUtil.getInstance().getString("LON", "");
                address = SPUtil.getInstance().getString("ADDRESS", "");
            }
            initVo(lat, lon, address);

        }

    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EntBillLocationVo vos) {
        LogUtil.d("dddddd", "eventBus接受单据信息：" + vos.getPurOrderBillNo());
        // If no location has arrived yet, the event object itself becomes vo; otherwise only the
        // three bill fields are copied onto the vo already holding coordinates.
        if (vo == null) {
            vo = vos;
        } else {
            vo.setPurOrderBillNo(vos.getPurOrderBillNo());
            vo.setEnterpriseCode(vos.getEnterpriseCode());
            vo.setRefEnt(vos.getRefEnt());
        }
        initLocInfo();

    }

    private void sendLocInfo() {
        Gson gson = new Gson();
        // The reference captured here lets a retry resend this same record even after vo has been
        // cleared or refilled.
        final EntBillLocationVo sent = vo;
        // The device id is set before serialization so it appears in the JSON body.
        vo.setDeviceId(DeviceUtil.getDeviceId(getApplicationContext()));
        LogUtil.d("dddddd", "联网发送数据：" + gson.toJson(vo));
        PurchaseService.getInstance().createRestApi(this).saveLocation(gson.toJson(vo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(getApplicationContext(), new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // After re-login, vo is briefly swapped back to the record originally
                        // sent, so the recursive call resends it, and then whatever is pending now
                        // is restored.
                        EntBillLocationVo pending = vo;
                        vo = sent;
                        sendLocInfo();
                        vo = pending;
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        // A status of 1 counts as saved; any other status shows the server's
                        // message.
                        if (1 == stringResponse.params.getStatus()) {
                            LogUtil.d("dddddd", "数据已保存");
                        } else {
                            ToastUtil.showToast(getApplicationContext(), stringResponse.params.getReturnMsg());
                        }
                        // Every delivered response stops the service, while the error path only
                        // shows a toast and leaves it running.
                        stopSelf();
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                });
    }

    /**
     * Creates vo when the location arrives first, then fills its coordinates and address.
     */
    private void initVo(String lat, String lon, String address) {
        if (vo == null) {
            vo = new EntBillLocationVo();
        }
        vo.setLatitude(lat);
        vo.setLongitude(lon);
        vo.setAddress(address);
        initLocInfo();
    }

    private void initLocInfo() {
        // Enterprise code comes only from the event and latitude only from the location callback,
        // so whichever arrives second triggers the upload.
        if (vo.getEnterpriseCode() == null || vo.getLatitude() == null) {
            return;
        }
        sendLocInfo();
        // Clearing vo right after the send starts a fresh pairing, and the request itself still
        // holds the record through the captured sent reference.
        vo = null;
    }
}
