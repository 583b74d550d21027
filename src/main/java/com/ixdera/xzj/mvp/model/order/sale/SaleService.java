/*
 * Lazily creates a single SaleService whose base URL is fixed at first creation and returned by
 * getBaseUrl, and builds SaleApi proxies from it on request.
 */
package com.ixdera.xzj.mvp.model.order.sale;

import android.content.Context;
import android.text.TextUtils;

import com.ixdera.net.base.BaseRetrofitService;

/**
 * 
* @ClassName: SaleService
* @Description: 商品销售
 */
public class SaleService extends BaseRetrofitService {

	private static final String url = "http://api.example";
	public static volatile SaleService instance;

	private static String BASE_REST_URL = "";

	public static SaleService getInstance() {

		if (instance == null) {

			synchronized (SaleService.class) {

				if (instance == null) {
					 BASE_REST_URL = url;

					instance = new SaleService();
				}
			}

		}
		return instance;
	}

	public static SaleService getInstance(String entUrl) {

		if (instance == null) {

			synchronized (SaleService.class) {

				if (instance == null) {
					// Runs only on first creation, so getInstance() and getInstance(entUrl) share
					// one URL. Whichever is called first decides it, and a null or empty entUrl
					// means the default.
					if (TextUtils.isEmpty(entUrl)) {
						BASE_REST_URL = url;
					} else
						BASE_REST_URL = entUrl;

					instance = new SaleService();
				}
			}

		}
		return instance;
	}

	@Override
	protected String getBaseUrl() {

		return BASE_REST_URL;
	}

	public SaleApi createRestApi(Context context) {
		return baseRetrofit(context).create(SaleApi.class);
	}
}
