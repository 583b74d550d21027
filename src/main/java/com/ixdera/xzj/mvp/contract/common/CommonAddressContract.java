/*
 * Pairs an empty IModel marker with a BaseView that supplies RxPermissions and takes three lists
 * of EntAreaVo through separate setters, one each for province, city and district levels.
 */
package com.ixdera.xzj.mvp.contract.common;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.EntAreaVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class CommonAddressContract {

    public interface Model extends IModel{

    }

    public interface View extends BaseView{
        RxPermissions getRxPermissions();

        void setProvinceData(List<EntAreaVo> list);

        void setCityData(List<EntAreaVo> list);

        void setDistractData(List<EntAreaVo> list);
    }
}
