/*
 * Pairs an empty IModel marker with a BaseView that supplies RxPermissions and receives
 * EntAddressVo pages.
 */
package com.ixdera.xzj.mvp.contract.enterprise;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntAddressVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

/**
 * 收货地址
 */
public class DeliveryAddressListContract {

    public interface Model extends IModel {

    }

    public interface View extends BaseView {
        RxPermissions getRxPermissions();

        /**
         * The page number comes with each batch, and loadFailed reports the page that failed, so
         * the view can tell which page each result belongs to.
         */
        void bindData(List<EntAddressVo> evoList, int pageNum);

        void loadFailed(int page);

        void updateSus();
    }
}
