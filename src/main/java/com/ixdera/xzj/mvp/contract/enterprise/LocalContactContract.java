/*
 * Pairs an empty IModel marker with a BaseView that supplies RxPermissions, receives a list of
 * Phone entries to display and declares a no-argument callback for a finished import.
 */
package com.ixdera.xzj.mvp.contract.enterprise;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Phone;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class LocalContactContract {

    public interface Model extends IModel {
    }

    public interface View extends BaseView {

        //权限
        RxPermissions getRxPermissions();

        //显示所有电话列表
        void showAddressList(List<Phone> list);

        //导入成功
        void importSuccess();

    }
}
