/*
 * Contract for a paged list of PlaUserInviteVo: setData delivers the items and loadFailed takes
 * the page number, while four further callbacks cover accept and refuse outcomes; Model is empty.
 */
package com.ixdera.xzj.mvp.contract.message;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class MsgListContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        void setData(List<PlaUserInviteVo> data);

        /**
         * Receives only the page number, so the implementation decides from it how to recover the
         * list state.
         */
        void loadFailed(int page);

        void accept();

        void refused();

        /**
         * Unlike accept, this callback carries the PlaUserInviteVo involved, so the implementation
         * can act on that one entry.
         */
        void memberAccept(PlaUserInviteVo data);

        void memberRefused();

        RxPermissions getRxPermissions();
    }
}
