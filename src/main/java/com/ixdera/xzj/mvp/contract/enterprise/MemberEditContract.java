/*
 * Pairs an empty IModel marker with a BaseView that supplies RxPermissions and receives a list of
 * EntRoleVo entries through setData.
 */
package com.ixdera.xzj.mvp.contract.enterprise;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntRoleVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class MemberEditContract {

    public interface Model extends IModel {
    }

    public interface View extends BaseView {

        RxPermissions getRxPermissions();

        void setData(List<EntRoleVo> list);
    }
}
