package com.ixdera.xzj.enterprise;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.entprise.EntUserVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.enterprise.MemberEditActivity;
import com.ixdera.xzj.mvp.activity.enterprise.MemberNewActivity;
import com.ixdera.xzj.mvp.activity.enterprise.OrgListActivity;
import com.ixdera.xzj.mvp.activity.order.MemberSelectActivity;

import org.junit.Test;

import java.util.List;

import stubs.server.EnterpriseRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StaffTest extends EntTestBase {

    private static JsonObject membership(String ent, JsonObject user) {
        return stored(Store.MEMBERS, m -> Store.is(m, "enterpriseCode", ent) && Store.is(m, "userId", Store.str(user, "plaUserId"))).get(0);
    }

    @Test
    public void anInvitedMobileSeesTheInvitationAndJoinsOnAccepting() throws Exception {
        JsonObject owner = signIn(newUser("13800000011", "邀请商行"));
        MemberNewActivity screen = launch(MemberNewActivity.class);
        type(screen, R.id.et_tel, "1380000");
        click(screen, R.id.btn_invite);
        assertEquals("请输入正确的手机号！", toast());
        type(screen, R.id.et_tel, "139 0000 0012");
        click(screen, R.id.btn_invite);
        waitFor("invite sent", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<JsonObject> invites = stored("invites", i -> Store.is(i, "beInviteMobile", "13900000012"));
        assertEquals(entOf(owner), Store.str(invites.get(0), "enterpriseCode"));

        JsonObject invitee = newUser("13900000012", null);
        JsonObject accept = Store.copy(invites.get(0));
        accept.addProperty("status", "1");
        assertTrue(post("ent/invite/user/process", invitee, accept.toString()).contains("\"status\":1"));
        assertEquals("clerk", Store.str(membership(entOf(owner), invitee), "roleCode"));
    }

    @Test
    public void aMembersDepartmentAndThenRoleAreSavedEachOnItsOwn() {
        JsonObject owner = signIn(newUser("13800000013", "部门商行"));
        JsonObject clerk = newUser("13900000014", null);
        synchronized (StubServer.store()) {
            EnterpriseRoutes.addMember(StubServer.store(), entOf(owner), clerk, "clerk");
        }
        MemberEditActivity edit = openEditor(entOf(owner), clerk);
        click(edit, R.id.rl_dict);
        OrgListActivity orgs = follow(OrgListActivity.class);
        ListView tree = orgs.findViewById(R.id.lv_ent_org);
        waitFor("tree", () -> indexOf(tree, "部门商行") == 0);
        tree.getAdapter().getView(0, null, tree).findViewById(R.id.iv_expanded).performClick();
        tapRow(tree, indexOf(tree, "销售部"));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(orgs).getResultCode(), shadowOf(orgs).getResultIntent());
        shadowOf(edit).clickMenuItem(R.id.btn_save);
        waitFor("department saved", edit::isFinishing);
        assertEquals("销售部", Store.str(membership(entOf(owner), clerk), "orgDesc"));

        edit = openEditor(entOf(owner), clerk);
        click(edit, R.id.rl_role);
        waitFor("roles", () -> dialogShows("销售员"));
        chooseInDialog("销售员");
        shadowOf(edit).clickMenuItem(R.id.btn_save);
        waitFor("role saved", edit::isFinishing);
        JsonObject m = membership(entOf(owner), clerk);
        assertEquals("sales销售员销售部", Store.str(m, "roleCode") + Store.str(m, "roleDesc") + Store.str(m, "orgDesc"));
    }

    private MemberEditActivity openEditor(String ent, JsonObject user) {
        Bundle args = new Bundle();
        args.putSerializable("vo", new Gson().fromJson(membership(ent, user), EntUserVo.class));
        return launch(MemberEditActivity.class, intent(MemberEditActivity.class).putExtra("arguments", args));
    }

    @Test
    public void theSalespersonPickerListsAndSearchesMembersAndReturnsTheChosenOne() {
        JsonObject owner = signIn(newUser("13800000015", "业务商行"));
        JsonObject seller = newUser("13900000016", null);
        synchronized (StubServer.store()) {
            EnterpriseRoutes.addMember(StubServer.store(), entOf(owner), seller, "sales");
        }
        MemberSelectActivity picker = launch(MemberSelectActivity.class);
        ListView lv = picker.findViewById(R.id.lv_select);
        waitFor("both members", () -> lv.getAdapter().getCount() == 2);
        picker.onQueryTextSubmit("0016");
        waitFor("search", () -> lv.getAdapter().getCount() == 1);
        tapRow(lv, 0);
        EntUserVo chosen = (EntUserVo) shadowOf(picker).getResultIntent().getSerializableExtra("data");
        assertEquals(Store.str(seller, "plaUserId"), chosen.getUserId());
    }
}
