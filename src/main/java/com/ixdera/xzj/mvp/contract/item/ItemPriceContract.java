/*
 * Contract whose View receives a list of SalLevelVo to show and supplies an RxPermissions
 * instance, with Model left as an empty extension of IModel.
 */
package com.ixdera.xzj.mvp.contract.item;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.sale.SalLevelVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class ItemPriceContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        void showLevelData(List<SalLevelVo> data);

        RxPermissions getRxPermissions();
    }
}
