/*
 * Declares the scan screen's contract: an empty model and a view that must supply an RxPermissions
 * instance.
 */
package com.ixdera.xzj.mvp.activity.scan;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class CommonScanContract {
    interface Model extends IModel {
    }

    interface View extends BaseView {
        RxPermissions getRxPermissions();

    }
}
