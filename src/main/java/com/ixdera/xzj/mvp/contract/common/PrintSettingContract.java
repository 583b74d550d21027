/*
 * Pairs an empty IModel marker with a BaseView whose only added member is getRxPermissions.
 */
package com.ixdera.xzj.mvp.contract.common;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class PrintSettingContract {

    public interface Model extends IModel{

    }

    public interface View extends BaseView{
        RxPermissions getRxPermissions();
    }
}
