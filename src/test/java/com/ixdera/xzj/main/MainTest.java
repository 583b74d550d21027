/*
 * Exercises the main screen: its home figures, tabs, quick-menu popup, drawer, enterprise
 * switching and invitation handling. It also sends requests straight to the stub server's
 * invitation and dashboard routes. The static helpers seed users, enterprises, invites and slips
 * directly into the shared `Store` under its lock. `signIn` puts a seeded user into
 * `LoginManager`, so screens load as that user, and `post` calls routes with the user's session
 * token. The view helpers (`text`, `shown`, `popupMenu`, `indexOf`, `row`, `pick`) read or tap
 * rendered views once the main looper has run.
 */
package com.ixdera.xzj.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.xzj.AppTestBase;
import com.ixdera.xzj.R;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.Xzj2Activity;
import com.ixdera.xzj.mvp.activity.account.AccountInfoActivity;
import com.ixdera.xzj.mvp.activity.account.MeInviteMsgActivity;
import com.ixdera.xzj.mvp.activity.account.MenuSetupActivity;
import com.ixdera.xzj.mvp.activity.common.AboutActivity;
import com.ixdera.xzj.mvp.activity.common.PrintSettingActivity;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseInfoActivity;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseListActivity;
import com.ixdera.xzj.mvp.activity.message.MsgListActivity;
import com.ixdera.xzj.mvp.activity.order.Cus_SupSelectActivity;
import com.ixdera.xzj.mvp.fragment.GayFragment;
import com.ixdera.xzj.mvp.fragment.IndexFragment;
import com.ixdera.xzj.mvp.fragment.ProductFragment;
import com.ixdera.xzj.mvp.fragment.ReportFragment;
import com.ixdera.xzj.mvp.model.login.LoginManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import stubs.server.EnterpriseRoutes;
import stubs.server.MainRoutes;
import stubs.server.PartnerRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTestBase {

    @Test
    public void homeShowsTheFiguresOfThePeriodAndThePendingInvites() {
        JsonObject u = signIn(newUser("13900000001", "一号店"));
        String ent = ent(u);
        // Two sales slips on today: only the one with status "O" is expected in the figures. The
        // "N" slip of 999 must not show.
        slip("saleSlips", ent, "SALO", "O", Store.today(), 100, 60, "C1");
        slip("saleSlips", ent, "SALO", "N", Store.today(), 999, 0, "C1");
        invite(ent(newUser("13900000091", "邀请方甲")), "13900000001", "2026-01-01 10:00:00");
        MainActivity main = launch(MainActivity.class);
        waitFor("title", () -> "一号店".equals(text(main, R.id.main_title)));
        waitFor("figures", () -> texts(main.findViewById(R.id.index_page_recy)).contains("100"));
        assertTrue(texts(main.findViewById(R.id.index_page_recy)).contains("交易笔数：1"));
        waitFor("invite", () -> texts(main.findViewById(R.id.index_msg_recy)).contains("邀请方甲邀请您成为公司成员"));
        // Tapping the message area opens the message list, and the logo opens `Xzj2Activity`.
        main.findViewById(R.id.msg_view).performClick();
        follow(MsgListActivity.class);
        main.findViewById(R.id.img_xzj).performClick();
        follow(Xzj2Activity.class);
    }

    @Test
    public void tabsOpenTheirScreensAndANewMainScreenGetsNewFragments() {
        signIn(newUser("13900000002", "二号店"));
        MainActivity main = launch(MainActivity.class);
        Fragment index = shown(main);
        assertTrue(index instanceof IndexFragment);
        main.findViewById(R.id.home_tab_product).performClick();
        assertTrue(shown(main) instanceof ProductFragment);
        assertEquals("商品", text(main, R.id.main_title));
        main.findViewById(R.id.home_tab_gay).performClick();
        assertTrue(shown(main) instanceof GayFragment);
        waitFor("members", () -> texts(main.findViewById(R.id.gay_lv)).contains("用户0002"));
        main.findViewById(R.id.home_tab_rep).performClick();
        assertTrue(shown(main) instanceof ReportFragment);
        waitFor("report rows", () -> texts(main.findViewById(R.id.lv_report)).contains("销售金额：0.00"));
        // The order tab opens a quick menu rather than a fragment, so the report tab stays checked
        // and shown.
        main.findViewById(R.id.home_tab_order).performClick(); // the quick menu is no tab
        assertTrue(shown(main) instanceof ReportFragment);
        assertTrue(((RadioButton) main.findViewById(R.id.home_tab_rep)).isChecked());
        // A new main screen must build its own home fragment, not reuse the earlier instance.
        assertNotSame(index, shown(launch(MainActivity.class)));
    }

    @Test
    public void aHiddenQuickMenuEntryIsGoneFromThePopup() {
        signIn(newUser("13900000003", "三号店"));
        // A controller is used instead of `launch` so the test can pause and resume this screen
        // around the setup screen.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        c.get().findViewById(R.id.home_tab_order).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView menu = popupMenu(pop);
        assertTrue(texts(menu).contains("要货"));
        menu.findViewHolderForAdapterPosition(1).itemView.performClick(); // 进货
        Intent order = shadowOf(c.get()).getNextStartedActivity();
        // The second entry must open partner selection with tag 100002 in the arguments bundle;
        // class name and tag are compared as one string.
        assertEquals(Cus_SupSelectActivity.class.getName() + " 100002", order.getComponent().getClassName() + " "
                + order.getBundleExtra(GlobalConstant.ARGUMENTS_NAME).getInt("tag"));
        menu.findViewHolderForAdapterPosition(menu.getAdapter().getItemCount() - 1).itemView.performClick(); // 更多
        // Pausing here lets the later `resume` run the main screen's resume path, which must
        // reload the edited menu into the same popup.
        c.pause();
        MenuSetupActivity setup = follow(MenuSetupActivity.class);
        RecyclerView rows = setup.findViewById(R.id.recy_setup);
        // Row 0's name toggle hides that entry, and row 1's setup icon opens a popup of moves for
        // it.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ctv_name).performClick();
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_setup).performClick();
        ListView moves = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_menus);
        moves.performItemClick(null, 1, 1); // 下移: 进货 after 客户订单
        setup.findViewById(R.id.ll_confirm).performClick();
        assertTrue(setup.isFinishing());
        c.resume();
        String shown = texts(popupMenu(pop));
        assertFalse(shown.contains("要货"));
        // After resume the popup must drop the hidden entry and list the moved one after the entry
        // it was moved below.
        assertTrue(shown, shown.indexOf("客户订单") >= 0 && shown.indexOf("客户订单") < shown.indexOf("进货"));
    }

    @Test
    public void drawerShowsEnterpriseUserAndRoleAndItsItemsOpenTheirScreens() {
        signIn(newUser("13900000004", "四号店"));
        MainActivity main = launch(MainActivity.class);
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        waitFor("role", () -> "管理员".equals(text(header, R.id.tv_role)));
        assertEquals("四号店", text(header, R.id.tv_ent_name));
        assertEquals("用户0004", text(header, R.id.tv_name));
        Menu items = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // `ids` and `opens` are parallel arrays: entry i of each must describe the same drawer
        // item, so both must keep the same length and order.
        int[] ids = {R.id.nav_camera, R.id.nav_msg, R.id.nav_gallery, R.id.nav_slideshow, R.id.nav_manage};
        Class<?>[] opens = {AccountInfoActivity.class, MeInviteMsgActivity.class, EnterpriseInfoActivity.class,
                PrintSettingActivity.class, AboutActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.onNavigationItemSelected(items.findItem(ids[i]));
            // `getNextStartedActivity` consumes the intent, so each iteration checks only the
            // start caused by its own selection.
            assertEquals(opens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void switchingTheDefaultEnterpriseRetitlesTheMainScreen() {
        JsonObject u = signIn(newUser("13900000005", "五号店"));
        synchronized (StubServer.store()) {
            EnterpriseRoutes.createEnterprise(StubServer.store(), u, "五号分店");
        }
        // Captured after adding the second enterprise; the title check below shows the first
        // enterprise is still the default.
        String first = ent(u);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        waitFor("title", () -> "五号店".equals(text(c.get(), R.id.main_title)));
        c.get().findViewById(R.id.index_tv_time).performClick(); // home's figures for 本周
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("本周", text(c.get(), R.id.index_tv_time));
        c.get().findViewById(R.id.main_title).performClick();
        c.pause();
        EnterpriseListActivity list = follow(EnterpriseListActivity.class);
        ListView lv = list.findViewById(R.id.lv);
        // Rows load asynchronously, so the test waits until the second enterprise is listed before
        // tapping its default toggle.
        waitFor("enterprises", () -> indexOf(lv, "五号分店") >= 0);
        lv.getAdapter().getView(indexOf(lv, "五号分店"), null, lv).findViewById(R.id.ctv_ent_default).performClick();
        waitFor("switched", () -> !first.equals(LoginManager.getInstance().getDefaultEnterpriseCode()));
        c.resume();
        waitFor("new title", () -> "五号分店".equals(text(c.get(), R.id.main_title)));
        View header = c.get().<NavigationView>findViewById(R.id.nav_view).getHeaderView(0);
        assertEquals("五号分店", text(header, R.id.tv_ent_name));
        // After the switch the period label must be back to its first choice and the date label to
        // its placeholder; the two texts are joined with a space.
        assertEquals("今日 选择日期", text(c.get(), R.id.index_tv_time) + " " + text(c.get(), R.id.index_tv_date));
    }

    @Test
    public void acceptOneInvitationAndRefuseAnother() {
        JsonObject u = signIn(newUser("13900000006", "六号店"));
        String a = ent(newUser("13900000092", "邀请方乙")), b = ent(newUser("13900000093", "邀请方丙"));
        invite(a, "13900000006", "2026-01-02 10:00:00");
        invite(b, "13900000006", "2026-01-03 10:00:00");
        MsgListActivity msg = launch(MsgListActivity.class);
        ListView lv = msg.findViewById(R.id.lv_item);
        // Both pending invites must be listed before either is answered.
        waitFor("two invites", () -> lv.getAdapter().getCount() == 2);
        row(lv, "邀请方乙").findViewById(R.id.btn_invite_accept).performClick();
        waitFor("one left", () -> lv.getAdapter().getCount() == 1 && indexOf(lv, "邀请方丙") == 0);
        row(lv, "邀请方丙").findViewById(R.id.btn_invite_avoid).performClick();
        waitFor("none left", () -> lv.getAdapter().getCount() == 0);
        synchronized (StubServer.store()) {
            Store s = StubServer.store();
            // Accepted invites end with status "1" and refused ones with "2".
            assertEquals("1", Store.str(s.find(MainRoutes.INVITES, "enterpriseCode", a), "status"));
            assertEquals("2", Store.str(s.find(MainRoutes.INVITES, "enterpriseCode", b), "status"));
            assertEquals("店员", Store.str(s.find(Store.MEMBERS, m -> Store.is(m, "enterpriseCode", a)
                    && Store.is(m, "userId", Store.str(u, "plaUserId"))), "roleDesc"));
            assertTrue(s.filter(Store.MEMBERS, m -> Store.is(m, "enterpriseCode", b) && Store.is(m, "mobile", "13900000006")).isEmpty());
            // Accepting an invite must not move the default enterprise away from the user's own.
            assertEquals(ent(u), Store.str(s.userByMobile("13900000006"), "defaultEnterpriseCode"));
        }
    }

    @Test
    public void acceptingACustomerBindPicksMyEnterpriseAndMySupplierRecord() {
        JsonObject u = signIn(newUser("13900000011", "十一号店"));
        String a = ent(newUser("13900000096", "邀请方己")), b = ent(u);
        String id = invite(a, "13900000011", "2026-01-06 10:00:00");
        String mine;
        synchronized (StubServer.store()) {
            Store s = StubServer.store();
            // Marks the invite as a customer invite and points it at a partner record, named like
            // the user's enterprise, inside the inviting enterprise.
            s.find(MainRoutes.INVITES, "userInviteId", id).addProperty("targer", "C");
            s.find(MainRoutes.INVITES, "userInviteId", id).addProperty("orgId", PartnerRoutes.addPartner(s, a, "C", "十一号店", null));
            // A supplier record inside the user's own enterprise; accepting must link it to the
            // inviter.
            mine = PartnerRoutes.addPartner(s, b, "V", "己方供货", null);
        }
        MsgListActivity msg = launch(MsgListActivity.class);
        ListView lv = msg.findViewById(R.id.lv_item);
        waitFor("invite", () -> indexOf(lv, "客户邀请") == 0);
        row(lv, "邀请方己").findViewById(R.id.btn_invite_accept).performClick();
        // Accepting opens two pickers in turn: first the user's enterprise, then the supplier
        // record to bind.
        pick("十一号店");
        pick("己方供货");
        waitFor("bound", () -> lv.getAdapter().getCount() == 0);
        synchronized (StubServer.store()) {
            // Binding stores the inviter's enterprise code as `refEnt` on the user's supplier
            // record.
            assertEquals(a, Store.str(StubServer.store().find(PartnerRoutes.PARTNERS, "orgId", mine), "refEnt"));
            assertEquals("1", Store.str(StubServer.store().find(MainRoutes.INVITES, "userInviteId", id), "status"));
        }
    }

    @Test
    public void onFirstLoginRefusingOffersANewEnterpriseAndAcceptingMakesTheDefault() {
        // A user with no enterprise, combined with the `firstAdd` extra, is the first-login case.
        JsonObject u = signIn(newUser("13900000007", null));
        String a = ent(newUser("13900000094", "邀请方丁"));
        invite(a, "13900000007", "2026-01-04 10:00:00");
        invite(ent(newUser("13900000097", "邀请方庚")), "13900000007", "2026-01-04 11:00:00");
        MsgListActivity msg = launch(MsgListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class).putExtra("firstAdd", true));
        ListView lv = msg.findViewById(R.id.lv_item);
        // Waits until the rows are loaded, with the 丁 invite in the second row.
        waitFor("invites", () -> indexOf(lv, "邀请方丁") == 1);
        row(lv, "邀请方庚").findViewById(R.id.btn_invite_avoid).performClick();
        waitFor("create offered", () -> {
            Intent i = shadowOf(msg).peekNextStartedActivity();
            return i != null && i.getBooleanExtra("firstAdd", false) && i.getBooleanExtra("isAdd", false)
                    && EnterpriseInfoActivity.class.getName().equals(i.getComponent().getClassName());
        });
        // Consumes the offered start so `follow` below finds the main screen instead.
        shadowOf(msg).getNextStartedActivity();
        row(lv, "邀请方丁").findViewById(R.id.btn_invite_accept).performClick();
        // Accepting finishes the message list, and the accepted enterprise becomes the default in
        // `LoginManager` and on the server.
        waitFor("main screen", msg::isFinishing);
        assertEquals(a, LoginManager.getInstance().getDefaultEnterpriseCode());
        MainActivity main = follow(MainActivity.class);
        waitFor("title", () -> "邀请方丁".equals(text(main, R.id.main_title)));
        synchronized (StubServer.store()) {
            assertEquals(a, Store.str(StubServer.store().userByMobile("13900000007"), "defaultEnterpriseCode"));
        }
    }

    @Test
    public void onlyTheInviteeMayProcessAnInviteAndOnlyOnce() throws Exception {
        JsonObject u = newUser("13900000008", null), other = newUser("13900000009", null);
        String id = invite(ent(newUser("13900000095", "邀请方戊")), "13900000008", "2026-01-05 10:00:00");
        // The same body is sent twice: first with status "1", then rewritten to "2".
        String accept = "{\"userInviteId\":\"" + id + "\",\"status\":\"1\"}";
        // The other user may neither process the invite nor find it in their own pending search.
        assertTrue(post("ent/invite/user/process", other, accept).contains("这不是发给您的邀请"));
        assertTrue(post("ent/invite/user/search", other, "{\"beInviteMobile\":\"13900000009\",\"status\":\"0\"}").contains("\"rows\":[]"));
        assertTrue(post("ent/invite/user/process", u, accept).contains("已接受邀请"));
        // A second processing of an already accepted invite is refused whatever the new status.
        assertTrue(post("ent/invite/user/process", u, accept.replace("\"1\"", "\"2\"")).contains("该邀请已处理"));
        assertTrue(post("ent/invite/user/search", u, "{\"beInviteMobile\":\"13900000008\",\"status\":\"0\"}").contains("\"rows\":[]"));
    }

    @Test
    public void dashboardCountsPostedSlipsOfThePeriodNetOfReturnsAndIsZeroForANewEnterprise() throws Exception {
        JsonObject u = newUser("13900000010", "十号店");
        String ent = ent(u);
        // Builds the request body for the January period of this enterprise, used before and after
        // seeding.
        String jan = obj("enterpriseCode", ent, "startBillDate", "2026-01-01", "endBillDate", "2026-01-31").toString();
        String zero = post("inv/report/business/querybytime", u, jan);
        // An enterprise with no slips or stock must report zero balances and counts.
        assertTrue(zero, zero.contains("\"timeSalBal\":0") && zero.contains("\"invStockBal\":0") && zero.contains("\"accCusCount\":0"));
        slip("saleSlips", ent, "SALO", "O", "2026-01-10", 100, 60, "C1");
        slip("saleSlips", ent, "SALI", "O", "2026-01-12", 30, 30, "C1");
        // This slip has status "E" and lies before the period, so it must not count.
        slip("saleSlips", ent, "SALO", "E", "2025-12-31", 50, 50, "C2");
        slip("purchaseInSlips", ent, null, "O", "2026-01-11", 80, 0, "V1");
        slip("purchaseOutSlips", ent, null, "O", "2026-01-13", 20, 0, "V1");
        synchronized (StubServer.store()) {
            StubServer.store().add("stock", obj("enterpriseCode", ent, "onhandQty", 4, "onhandPrice", 2.5));
        }
        JsonObject d = new Gson().fromJson(post("inv/report/business/querybytime", u, jan), JsonObject.class).getAsJsonObject("data");
        // The values are joined in a fixed order. Sales 70 matches the "O" sale of 100 less the 30
        // return, and purchases 60 match 80 less 20. Stock value 10.00 is 4 at 2.5. Customer
        // balance 40 matches 100 billed less 60 paid, and supplier balance 60 matches the unpaid
        // purchases net of the return.
        assertEquals("70 1 3 60 1 3 10.00 4 40 1 60 1", d.get("timeSalBal") + " " + d.get("timeSalCount") + " " + d.get("timeSalTotal")
                + " " + d.get("timePurBal") + " " + d.get("timePurCount") + " " + d.get("timePurTotal") + " " + d.get("invStockBal")
                + " " + d.get("invStockQty") + " " + d.get("accCusBal") + " " + d.get("accCusCount") + " " + d.get("accVenBal")
                + " " + d.get("accVenCount"));
    }

    /**
     * Seeds a user straight into the store under its lock, bypassing registration. Its display
     * name ends in the last four digits, so a mobile ending in 0002 gets 用户0002. With a non-null
     * name it also creates an enterprise for the user. The session token is stored as `token` for
     * `post`.
     */
    static JsonObject newUser(String mobile, String entName) {
        Store s = StubServer.store();
        synchronized (s) {
            JsonObject u = s.add(Store.USERS, obj("plaUserId", s.newId("U", Store.USERS, "plaUserId"), "mobile", mobile,
                    "plaUserDesc", "用户" + mobile.substring(7)));
            if (entName != null) {
                EnterpriseRoutes.createEnterprise(s, u, entName);
            }
            u.addProperty("token", s.openSession(u));
            return u;
        }
    }

    static JsonObject signIn(JsonObject u) {
        // Gson maps the seeded fields onto `PlaUserVo`. `LoginManager` then saves that user and
        // token with a fixed password, so screens run as this user without a login round trip.
        PlaUserVo vo = new Gson().fromJson(u, PlaUserVo.class);
        LoginManager.getInstance().saveUserAndToken(vo, vo.getMobile(), "123456");
        return u;
    }

    static String ent(JsonObject u) {
        // Null when the user was seeded without an enterprise.
        return Store.str(u, "defaultEnterpriseCode");
    }

    /**
     * Adds a pending invite (status "0") from the given enterprise to the mobile. It copies the
     * enterprise's name from the store and returns the new invite id.
     */
    static String invite(String ent, String mobile, String at) {
        Store s = StubServer.store();
        synchronized (s) {
            return Store.str(s.add(MainRoutes.INVITES, obj("userInviteId", s.newId("I", MainRoutes.INVITES, "userInviteId"),
                    "enterpriseCode", ent, "enterpriseName", Store.str(s.find(Store.ENTERPRISES, "enterpriseCode", ent), "enterpriseDesc"),
                    "beInviteMobile", mobile, "status", "0", "entryDateTime", at)), "userInviteId");
        }
    }

    /**
     * Every slip gets `ioQty` 3 and a fresh bill number. `transType` may be null, which purchase
     * slips pass.
     */
    static void slip(String collection, String ent, String transType, String status, String day, int total, int paid, String partner) {
        Store s = StubServer.store();
        synchronized (s) {
            s.add(collection, obj("enterpriseCode", ent, "billNo", s.billNo("T"), "transType", transType, "status", status,
                    "billDate", day, "totalAmt", total, "actualAmt", paid, "ioQty", 3, "nodeOrgId", partner));
        }
    }

    /**
     * Takes alternating keys and values. An odd count throws on the missing value, and each value
     * goes through Gson, so null becomes a JSON null.
     */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /**
     * Sends a POST with the JSON as the form field `jsonData` and the user's session token as a
     * header. It returns the whole response body: the `\A` delimiter makes `next` read everything
     * at once.
     */
    static String post(String path, JsonObject user, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", Store.str(user, "token"));
        c.getOutputStream().write(("jsonData=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    static String text(Activity a, int id) {
        // Searching the decor view covers every view in the window, including the drawer and
        // fragments.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so pending fragment transactions are applied, then returns the first added,
     * non-hidden fragment, or null when there is none.
     */
    static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Fails unless the popup is showing, then idles so pending main-thread work runs before the
     * caller reads rows from the list.
     */
    static RecyclerView popupMenu(PopupWindow p) {
        assertTrue(p.isShowing());
        RecyclerView r = p.getContentView().findViewById(R.id.recy_menu);
        shadowOf(Looper.getMainLooper()).idle();
        return r;
    }

    /** Waits for the latest picker dialog to list the text, taps that row and confirms. */
    void pick(String text) {
        // Polls until the newest dialog is showing and its list contains the text, since rows
        // arrive asynchronously.
        waitFor("dialog row " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && indexOf(ShadowDialog.getLatestDialog().findViewById(R.id.lv_company), text) >= 0);
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.lv_company);
        lv.performItemClick(null, indexOf(lv, text), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    static View row(ListView lv, String text) {
        // The text must be listed: the row is inflated fresh from the adapter at the index
        // `indexOf` finds.
        return lv.getAdapter().getView(indexOf(lv, text), null, lv);
    }

    static int indexOf(ListView lv, String text) {
        // A missing list or adapter gives -1 instead of throwing. Rows are inflated one by one,
        // and the first row whose texts contain the text as a substring wins.
        for (int i = 0; lv != null && lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            if (texts(lv.getAdapter().getView(i, null, lv)).contains(text)) {
                return i;
            }
        }
        return -1;
    }
}
