/*
 * Contract whose View is given two lists in one call and exposes an RxPermissions instance; Model
 * is an empty IModel extension.
 */
package com.ixdera.xzj.mvp.contract.item;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.ArrayList;

public class ItemTypeSelectContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        /**
         * Both parameters are raw ArrayList, so element types are not checked at compile time and
         * an implementation has to cast each element it reads.
         */
        void initList(ArrayList typeList, ArrayList itemList);

        RxPermissions getRxPermissions();
    }
}
