/*
 * Robolectric tests that drive the enterprise member screens against the in-process stub server
 * and then check what ended up in its store. The team helper builds a signed-in owner with an
 * enterprise and adds a second user as a member with a given role. The membership helper reads
 * back the store row that links a user to an enterprise, so assertions see what the screens saved.
 * The tests cover inviting by mobile number from the main screen, editing a member's department
 * and then role, and searching in the salesperson picker. Direct store writes are made while
 * holding the store's monitor.
 */
package com.ixdera.xzj.enterprise;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.entprise.EntUserVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.enterprise.MemberEditActivity;
import com.ixdera.xzj.mvp.activity.enterprise.MemberNewActivity;
import com.ixdera.xzj.mvp.activity.enterprise.OrgListActivity;
import com.ixdera.xzj.mvp.activity.order.MemberSelectActivity;

import org.junit.Test;

import stubs.server.EnterpriseRoutes;
import stubs.server.MainRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StaffTest extends EntTestBase {

    private static JsonObject membership(String ent, JsonObject user) {
        // Filters MEMBERS on enterpriseCode and on userId equal to the user's plaUserId, and takes
        // the first match. If the user has no membership, get(0) throws, so the test fails at this
        // point.
        return stored(Store.MEMBERS, m -> Store.is(m, "enterpriseCode", ent) && Store.is(m, "userId", Store.str(user, "plaUserId"))).get(0);
    }

    /** An owner with an enterprise, signed in, and a second user who is a member with the role. */
    private static JsonObject[] team(String mobile, String role) {
        // The member's mobile keeps everything after the owner's first three digits behind "139",
        // so "13800000013" gives "13900000013". Only the owner is signed in, and the member is
        // created with null where the owner gets a "商行"-prefixed label.
        JsonObject owner = signIn(newUser(mobile, "商行" + mobile)), member = newUser("139" + mobile.substring(3), null);
        // Holds the store's monitor during the write, as every direct store access in these tests
        // does.
        synchronized (StubServer.store()) {
            // Passes the record the store holds for the member's mobile, not the object newUser
            // returned.
            EnterpriseRoutes.addMember(StubServer.store(), entOf(owner), StubServer.store().userByMobile(Store.str(member, "mobile")), role);
        }
        return new JsonObject[]{owner, member};
    }

    @Test
    public void twoMobilesInvitedFromThePartnersTabSeeTheInvitationAndOneJoinsOnAccepting() throws Exception {
        // The enterprise code is kept so the invite, the search and the new membership can be
        // checked against it.
        String ent = entOf(signIn(newUser("13800000011", "邀请商行")));
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_tab_gay); // 成员 first
        tapMenu(main, R.id.btn_add);
        MemberNewActivity screen = follow(MemberNewActivity.class);
        // A seven-digit number must be refused with a toast before any invite is sent, which
        // leaves the same screen open for the first real mobile.
        type(screen, R.id.et_tel, "1380000");
        click(screen, R.id.btn_invite);
        assertEquals("请输入正确的手机号！", toast());
        // The spaced number checks that blanks in the input are accepted; the invite is later
        // found under "13900000012".
        for (String mobile : new String[]{"139 0000 0012", "13900000016"}) {
            // A successful invite finishes the screen, so a new one is opened from the menu for
            // the second mobile. The first pass reuses the screen left open by the refused number.
            if (screen.isFinishing()) {
                tapMenu(main, R.id.btn_add);
                screen = follow(MemberNewActivity.class);
            }
            type(screen, R.id.et_tel, mobile);
            click(screen, R.id.btn_invite);
            waitFor("invite sent", screen::isFinishing);
        }
        // The second invitee becomes a user only after the invites are sent; a search for its
        // pending invites (status '0') must include the enterprise code.
        JsonObject second = newUser("13900000016", null);
        assertTrue(post("ent/invite/user/search", second, "{beInviteMobile:'13900000016',status:'0'}").contains(ent));

        JsonObject invite = Store.copy(stored(MainRoutes.INVITES, i -> Store.is(i, "beInviteMobile", "13900000012")).get(0));
        // Joining enterpriseCode and status checks both in one assertion: a pending invite reads
        // as the enterprise code followed by "0".
        assertEquals(ent + "0", Store.str(invite, "enterpriseCode") + Store.str(invite, "status"));
        JsonObject invitee = newUser("13900000012", null);
        // Setting status to "1" and posting it as the invitee accepts the invite. The reply must
        // carry a numeric status of 1, and the invitee then holds a membership with role "clerk".
        invite.addProperty("status", "1");
        assertTrue(post("ent/invite/user/process", invitee, invite.toString()).contains("\"status\":1"));
        assertEquals("clerk", Store.str(membership(ent, invitee), "roleCode"));
    }

    @Test
    public void aDepartmentAloneAndThenARoleAreSaved() {
        JsonObject[] t = team("13800000013", "clerk");
        MemberEditActivity edit = openEditor(t);
        click(edit, R.id.rl_dict);
        OrgListActivity orgs = follow(OrgListActivity.class);
        ListView tree = orgs.findViewById(R.id.lv_ent_org);
        // Waits until the tree's first row is the owner's enterprise label, meaning the
        // organisation tree has loaded.
        waitFor("tree", () -> indexOf(tree, "商行13800000013") == 0);
        // Expands the enterprise row so its departments, including 销售部, become rows that can be
        // tapped.
        tapInRow(tree, "商行", R.id.iv_expanded);
        tapRow(tree, indexOf(tree, "销售部"));
        // Passes the org picker's result to the editor explicitly, reusing the request intent the
        // editor started it with.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(orgs).getResultCode(), shadowOf(orgs).getResultIntent());
        shadowOf(edit).clickMenuItem(R.id.btn_save);
        waitFor("department saved", edit::isFinishing);
        assertEquals("销售部", Store.str(membership(entOf(t[0]), t[1]), "orgDesc"));

        // A fresh editor is built from the updated store row, so the role change is made on top of
        // the saved department.
        MemberEditActivity again = openEditor(t);
        click(again, R.id.rl_role);
        waitFor("roles", () -> dialog() != null && indexOf(dialog().getListView(), "销售员") >= 0);
        tapRow(dialog().getListView(), indexOf(dialog().getListView(), "销售员"));
        shadowOf(again).clickMenuItem(R.id.btn_save);
        waitFor("role saved", again::isFinishing);
        JsonObject m = membership(entOf(t[0]), t[1]);
        // One joined string checks the role code, the role label, and that the department saved
        // earlier survived the role save.
        assertEquals("sales销售员销售部", Store.str(m, "roleCode") + Store.str(m, "roleDesc") + Store.str(m, "orgDesc"));
    }

    private MemberEditActivity openEditor(JsonObject[] t) {
        Bundle args = new Bundle();
        // Converts the store's membership row to EntUserVo with Gson and passes it as the
        // serializable "vo" inside the "arguments" bundle.
        args.putSerializable("vo", new Gson().fromJson(membership(entOf(t[0]), t[1]), EntUserVo.class));
        return launch(MemberEditActivity.class, intent(MemberEditActivity.class).putExtra("arguments", args));
    }

    @Test
    public void theSalespersonPickerSearchesMembersAndReturnsTheChosenOne() {
        JsonObject[] t = team("13800000015", "sales");
        MemberSelectActivity picker = launch(MemberSelectActivity.class);
        ListView lv = picker.findViewById(R.id.lv_select);
        // Both the owner and the sales member must appear before searching.
        waitFor("both members", () -> lv.getAdapter().getCount() == 2);
        // "1390" matches only the member, whose mobile begins with 139; the owner's begins with
        // 138.
        picker.onQueryTextSubmit("1390");
        waitFor("search", () -> lv.getAdapter().getCount() == 1);
        tapRow(lv, 0);
        // The picker returns the chosen member as a serializable "data" extra on its result
        // intent.
        EntUserVo chosen = (EntUserVo) shadowOf(picker).getResultIntent().getSerializableExtra("data");
        assertEquals(Store.str(t[1], "plaUserId"), chosen.getUserId());
    }
}
