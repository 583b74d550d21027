/*
 * Pairs an empty IModel marker with a BaseView that supplies RxPermissions and declares a
 * doneSuccess callback. It also has two setters for a single SalLevelVo, default and chosen, plus
 * bindData for the full level list.
 */
package com.ixdera.xzj.mvp.contract.enterprise;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.DictionaryVo;
import com.ixdera.datamanager.db.entry.sale.SalLevelVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class Cus_SupContract {

    public interface Model extends IModel {

    }

    public interface View extends BaseView {
        RxPermissions getRxPermissions();

        void doneSuccess();
        /**
         * 设置默认的等级状态
         *
         * @param vo
         */
        void setDefaultLevel(SalLevelVo vo);
        //显示客源选择弹窗
        void showCusSourceDialog(List<DictionaryVo> list);

        /**
         * This takes the whole SalLevelVo list, while setDefaultLevel and setLevel each take one
         * entry.
         */
        void bindData(List<SalLevelVo> list);

        void setLevel(SalLevelVo vo);
    }
}
