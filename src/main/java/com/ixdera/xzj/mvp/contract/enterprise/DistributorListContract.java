/*
 * Pairs an empty IModel marker with a BaseView that supplies RxPermissions and receives the whole
 * EntDistributorVo list in one bindData call, with no paging argument.
 */
package com.ixdera.xzj.mvp.contract.enterprise;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntDistributorVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class DistributorListContract {

    public interface Model extends IModel{

    }

    public interface View extends BaseView{

        RxPermissions getRxPermissions();

        void  bindData(List<EntDistributorVo> evoList);
    }
}
