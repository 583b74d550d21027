/*
 * Keeps one lazily created PurchaseService whose base URL is set on first creation, and builds
 * PurchaseApi proxies through the inherited baseRetrofit helper.
 */
package com.ixdera.xzj.mvp.model.order.purchase;

import android.content.Context;
import android.text.TextUtils;

import com.ixdera.net.base.BaseRetrofitService;

/**
 * 
* @ClassName: PurchaseService
* @Description: 采购接口
 */
public class PurchaseService extends BaseRetrofitService {

	private static final String url = "http://api.example";
	public static volatile PurchaseService instance;

	private static String BASE_REST_URL = "";

	public static PurchaseService getInstance() {

		if (instance == null) {

			synchronized (PurchaseService.class) {

				if (instance == null) {
					 BASE_REST_URL = url;

					instance = new PurchaseService();
				}
			}

		}
		return instance;
	}

	public static PurchaseService getInstance(String entUrl) {

		if (instance == null) {

			synchronized (PurchaseService.class) {

				if (instance == null) {
					// The URL is chosen only while the instance is still null. A null or empty
					// entUrl selects the default, and any entUrl given after creation has no
					// effect.
					if (TextUtils.isEmpty(entUrl)) {
						BASE_REST_URL = url;
					} else
						BASE_REST_URL = entUrl;

					instance = new PurchaseService();
				}
			}

		}
		return instance;
	}

	@Override
	protected String getBaseUrl() {

		return BASE_REST_URL;
	}

	public PurchaseApi createRestApi(Context context) {
		return baseRetrofit(context).create(PurchaseApi.class);
	}
}
