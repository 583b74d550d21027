/*
 * Pairs an empty IModel marker with a BaseView that supplies RxPermissions and declares separate
 * no-argument callbacks for a finished edit and a finished creation.
 */
package com.ixdera.xzj.mvp.contract.enterprise;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class DistributorDetailContractor {

    public interface Model extends IModel {

    }

    public interface View extends BaseView {
        RxPermissions getRxPermissions();

        /*修改成功*/
        void editSuccess();

        /*新增成功*/
        void createSuccess();

    }
}
