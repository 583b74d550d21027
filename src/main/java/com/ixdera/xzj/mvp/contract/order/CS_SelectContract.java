/*
 * Contract for a paged EntOrgVo list where setData pairs with loadFailed(int page), plus a boolean
 * canOrder callback and an RxPermissions getter; Model is empty.
 */
package com.ixdera.xzj.mvp.contract.order;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class CS_SelectContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        void setData(List<EntOrgVo> list);

        void loadFailed(int page);

        /**
         * One boolean covers both answers, so true and false are handled in this single method.
         */
        void canOrder(boolean canOrder);

        RxPermissions getRxPermissions();
    }
}
