/*
 * Contract whose View receives EntItemUnitVo lists with a boolean flag, supplies RxPermissions and
 * has a no-argument newUnitSuccess callback; Model is empty.
 */
package com.ixdera.xzj.mvp.contract.item;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.EntItemUnitVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class ItemUnitsContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        /**
         * The isAdd flag travels with the list, so this one method serves two cases that the
         * implementation tells apart by that flag.
         */
        void initUnitList(List<EntItemUnitVo> unitList, boolean isAdd);

        RxPermissions getRxPermissions();

        void newUnitSuccess();
    }
}
