/*
 * Pairs an empty IModel marker with a BaseView for a list of PlaUserInviteVo invitations. The view
 * supplies RxPermissions, receives pages of the list and declares no-argument callbacks for
 * refusing, accepting and sending invites.
 */
package com.ixdera.xzj.mvp.contract.account;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntEnterpriseVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class MeInviteMsgContract {

    public interface Model extends IModel{

    }

    public interface View extends BaseView{
        RxPermissions getRxPermissions();

        void bindData(List<PlaUserInviteVo> list ,boolean isLoadmore);

        void refusedInv_suc();

        void acceptInv1_suc();

        /**
         * The two acceptance callbacks that take arguments pass a list of EntEnterpriseVo or
         * EntOrgVo, together with name, id and integer type values, for the view to act on.
         */
        void acceptInv2_1_suc(List<EntEnterpriseVo> reqList,String firmName,int retType);

        void acceptInv2_2_suc(List<EntOrgVo> entOrgList,String orgName,String firmId,int retBranchType);

        void acceptInv2_3_suc();

        void acceptInv4_suc();

        void inviteSuccess();
    }
}
