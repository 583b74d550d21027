/*
 * Pairs an empty IModel marker with a BaseView that supplies RxPermissions and receives two
 * untyped ArrayLists, groups and children, for showOrgTree.
 */
package com.ixdera.xzj.mvp.contract.enterprise;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.ArrayList;

public class OrgListContract {

    public interface Model extends IModel{

    }

    public interface View extends BaseView{
        RxPermissions getRxPermissions();

        void showOrgTree(ArrayList groups,ArrayList children);
    }
}
