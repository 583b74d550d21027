/*
 * Contract for a paged EntUserVo list delivered through bindData, with loadFailed taking the page
 * number and an RxPermissions getter; Model adds nothing to IModel.
 */
package com.ixdera.xzj.mvp.contract.order;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntUserVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class MemberSelectContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        void bindData(List<EntUserVo> data);

        /**
         * Pairs with bindData and gets just the page number of the failed load.
         */
        void loadFailed(int page);

        RxPermissions getRxPermissions();

    }
}
