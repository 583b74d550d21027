/*
 * Drives the enterprise screens under Robolectric against the stub server. Each test seeds a user
 * with newUser, signs it in, and opens screens by launch, start or follow. It acts through type,
 * click and pickRegion, then reads the results back from the server store through stored, ent, of
 * and defaultOf. List screens are kept as ActivityController objects and paused while a child
 * screen is open. They are resumed afterwards so the list reloads, and waitFor polls until the
 * asynchronous server replies have reached the views or the store.
 */
package com.ixdera.xzj.enterprise;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.entprise.EntAddressVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.enterprise.DeliveryAddressDetailActivity;
import com.ixdera.xzj.mvp.activity.enterprise.DeliveryAddressListActivity;
import com.ixdera.xzj.mvp.activity.enterprise.DistributorDetailActivity;
import com.ixdera.xzj.mvp.activity.enterprise.DistributorListActivity;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseInfoActivity;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseListActivity;
import com.ixdera.xzj.mvp.activity.login.LoginActivity;
import com.ixdera.xzj.mvp.model.login.LoginManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubs.server.EnterpriseRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enterprises (create, switch, edit), their delivery addresses and distributors. */
public class EnterpriseTest extends EntTestBase {

    /**
     * Sets the name plus fixed detail address, contact and phone, then taps the area row.
     * pickRegion follows the picker that tap started, taps each region name in order, and delivers
     * the picker's result back to this screen, so the click must come first.
     */
    private void fill(EnterpriseInfoActivity a, String name, String... region) {
        type(a, R.id.et_name, name);
        type(a, R.id.et_detail_address, "科技路1号");
        type(a, R.id.et_connect_person, "张三");
        type(a, R.id.et_connect_way, "13900000000");
        click(a, R.id.ll_address);
        pickRegion(a, region);
    }

    /**
     * Takes the first stored enterprise whose enterpriseDesc equals the name; get(0) throws if
     * there is no match.
     */
    private static JsonObject ent(String name) {
        return stored(Store.ENTERPRISES, e -> Store.is(e, "enterpriseDesc", name)).get(0);
    }

    /**
     * Reads defaultEnterpriseCode from the server's user record rather than from the copy newUser
     * returned, so it shows switches made afterwards.
     */
    private static String defaultOf(String mobile) {
        return entOf(stored(Store.USERS, u -> Store.is(u, "mobile", mobile)).get(0));
    }

    /**
     * Filters a collection down to rows whose enterpriseCode equals ent, under the store lock that
     * stored takes.
     */
    private static List<JsonObject> of(String collection, String ent) {
        return stored(collection, a -> Store.is(a, "enterpriseCode", ent));
    }

    @Test
    public void firstLoginCreatesEnterpriseWithAFreeNameAndPickedRegionAndOpensMain() throws Exception {
        // Another user already owns this name, so the later attempt to use it for the new account
        // must be rejected.
        newUser("13800000009", "重名商行");
        // a new account without an enterprise signs in: the app asks for one first
        post("sms/sendValidateCode", new JsonObject(), "{mobile:'13800000001'}");
        // The captcha is the code the stub server recorded for the previous sendValidateCode call,
        // so that call must come first.
        post("user/regist", new JsonObject(), "{mobile:'13800000001',password:'abc123',captcha:'" + StubServer.lastSmsCode("13800000001") + "'}");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.btn_login);
        // The new account has no enterprise, so login starts the enterprise screen; follow needs
        // that start to be recorded first.
        waitFor("enterprise screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        EnterpriseInfoActivity info = follow(EnterpriseInfoActivity.class);
        // The empty-name check runs before any request, so the toast can be asserted at once
        // without waiting.
        click(info, R.id.ll_confirm);
        assertEquals("公司名称不能为空、且不可包含特殊字符！", toast());
        fill(info, "重名商行", "广东省", "深圳市", "南山区");
        click(info, R.id.ll_confirm);
        // The duplicate is refused by the server, so the toast only appears after the reply; hence
        // waitForToast.
        waitForToast("企业名称已存在");
        type(info, R.id.et_name, "小象商贸");
        click(info, R.id.ll_confirm);
        // Peeking leaves the recorded start in place and checks that its target is MainActivity.
        waitFor("main", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue("back from the main screen does not land here", info.isFinishing());
        JsonObject ent = ent("小象商贸");
        // The region is stored as three fields; joined, they must equal the picked names,
        // "广东省"+"深圳市"+"南山区".
        assertEquals("广东省深圳市南山区", Store.str(ent, "province") + Store.str(ent, "city") + Store.str(ent, "district"));
        // The new enterprise is the default both in the app's login state and in the server's user
        // record.
        assertEquals(Store.str(ent, "enterpriseCode"), LoginManager.getInstance().getDefaultEnterpriseCode());
        assertEquals(Store.str(ent, "enterpriseCode"), defaultOf("13800000001"));
    }

    @Test
    public void aSecondEnterpriseIsListedOnReturnBecomesTheDefaultAndIsEdited() {
        signIn(newUser("13800000002", "一号店"));
        // the main screen's title opens the enterprise list
        click(launch(MainActivity.class), R.id.main_title);
        // The list is built from the intent the title tap recorded and is kept as a controller, so
        // it can be paused and resumed.
        ActivityController<EnterpriseListActivity> c = start(EnterpriseListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ListView lv = c.get().findViewById(R.id.lv);
        waitFor("first", () -> indexOf(lv, "一号店") >= 0);
        click(c.get(), R.id.ll_add);
        // Pausing now and resuming after the child finishes makes the list reload and show the new
        // enterprise.
        c.pause();
        EnterpriseInfoActivity info = follow(EnterpriseInfoActivity.class);
        fill(info, "二号店", "江苏省", "南京市", "玄武区");
        click(info, R.id.ll_confirm);
        waitFor("created", info::isFinishing);
        c.resume();
        waitFor("second listed", () -> indexOf(lv, "二号店") >= 0);
        // Tapping the default mark in the new row switches the default, which must reach both
        // LoginManager and the store.
        tapInRow(lv, "二号店", R.id.ctv_ent_default);
        String code = Store.str(ent("二号店"), "enterpriseCode");
        waitFor("switched", () -> code.equals(LoginManager.getInstance().getDefaultEnterpriseCode()));
        assertEquals(code, defaultOf("13800000002"));

        // the switch reloads the list
        waitFor("relisted", () -> indexOf(lv, "二号店") >= 0);
        // Waiting for the reloaded list first makes getView use the adapter's current rows when
        // the edit mark is tapped.
        tapInRow(lv, "二号店", R.id.tv_ent_edit);
        EnterpriseInfoActivity edit = follow(EnterpriseInfoActivity.class);
        // The edit screen fills its fields from the server, so waiting for the contact typed
        // earlier shows the load is done.
        waitFor("loaded", () -> "张三".equals(((TextView) edit.findViewById(R.id.et_connect_person)).getText().toString()));
        type(edit, R.id.et_mail_code, "210000");
        click(edit, R.id.ll_confirm);
        waitFor("edited", edit::isFinishing);
        assertEquals("210000", Store.str(ent("二号店"), "postCode"));
        // Editing the postcode leaves the stored region as it was picked.
        assertEquals("江苏省南京市玄武区", Store.str(ent("二号店"), "province") + Store.str(ent("二号店"), "city") + Store.str(ent("二号店"), "district"));
    }

    /**
     * Leaves the detail address empty, so the first save is rejected.
     */
    private void fill(DeliveryAddressDetailActivity d, String person, String district) {
        type(d, R.id.et_link_person, person);
        type(d, R.id.et_mobile, "13712345678");
        click(d, R.id.tv_area);
        pickRegion(d, "江苏省", "苏州市", district);
    }

    @Test
    public void twoAddressesNeedTheirDetailTheSecondIsMadeDefaultAndTheFirstDeleted() {
        String ent = entOf(signIn(newUser("13800000031", "收货商行")));
        ActivityController<DeliveryAddressListActivity> c = start(DeliveryAddressListActivity.class, intent(DeliveryAddressListActivity.class));
        ListView lv = c.get().findViewById(R.id.lv);
        // Each pass adds one address: pause the list, fill, fail on the missing detail, add it,
        // save, resume, and wait for the row.
        for (String[] a : new String[][]{{"王五", "姑苏区"}, {"赵六", "吴中区"}}) {
            click(c.get(), R.id.ads_add_btn);
            c.pause();
            DeliveryAddressDetailActivity d = follow(DeliveryAddressDetailActivity.class);
            fill(d, a[0], a[1]);
            click(d, R.id.btn_save);
            assertEquals("请输入详细地址", toast());
            type(d, R.id.et_detail_address, "仓库路2号");
            click(d, R.id.btn_save);
            waitFor("saved", d::isFinishing);
            c.resume();
            waitFor("listed", () -> indexOf(lv, a[0]) >= 0);
        }
        // After both adds, the first stored address for the enterprise is the default.
        assertEquals("Y", Store.str(of(EnterpriseRoutes.ADDRESSES, ent).get(0), "isDefault"));
        tapInRow(lv, "赵六", R.id.ads_checkTv);
        // Making 赵六 the default moves it to row 0 and clears isDefault on the first stored
        // address.
        waitFor("default first", () -> indexOf(lv, "赵六") == 0 && Store.is(of(EnterpriseRoutes.ADDRESSES, ent).get(0), "isDefault", "N"));
        tapInRow(lv, "王五", R.id.ads_del_tv);
        waitFor("deleted", () -> of(EnterpriseRoutes.ADDRESSES, ent).size() == 1);
        JsonObject left = of(EnterpriseRoutes.ADDRESSES, ent).get(0);
        // One row is left: "赵六"+"Y"+"吴中区" shows the right person, its default mark and its county.
        assertEquals("赵六Y吴中区", Store.str(left, "linkPerson") + Store.str(left, "isDefault") + Store.str(left, "county"));
    }

    @Test
    public void anAddressIsEditedAndPickedForAnOrder() {
        String ent = entOf(signIn(newUser("13800000032", "选址商行")));
        // The isAdd extra opens the detail screen directly in add mode, with no list behind it.
        DeliveryAddressDetailActivity d = launch(DeliveryAddressDetailActivity.class, intent(DeliveryAddressDetailActivity.class).putExtra("isAdd", true));
        fill(d, "孙七", "姑苏区");
        type(d, R.id.et_detail_address, "十全街3号");
        click(d, R.id.btn_save);
        waitFor("added", d::isFinishing);
        // The stored row is converted through Gson into the value object that edit mode expects
        // under adsVo, together with isEdit.
        EntAddressVo vo = new Gson().fromJson(of(EnterpriseRoutes.ADDRESSES, ent).get(0), EntAddressVo.class);
        d = launch(DeliveryAddressDetailActivity.class, intent(DeliveryAddressDetailActivity.class).putExtra("isEdit", true).putExtra("adsVo", vo));
        type(d, R.id.et_detail_address, "十全街5号");
        click(d, R.id.btn_save);
        waitFor("edited", d::isFinishing);
        assertEquals("十全街5号", Store.str(of(EnterpriseRoutes.ADDRESSES, ent).get(0), "detailAddress"));

        // With isChoice the list is a picker: row actions are hidden (rl_act GONE), and tapping a
        // row sets the result.
        DeliveryAddressListActivity picker = launch(DeliveryAddressListActivity.class, intent(DeliveryAddressListActivity.class).putExtra("isChoice", true));
        ListView lv = picker.findViewById(R.id.lv);
        waitFor("listed", () -> indexOf(lv, "孙七") == 0);
        assertEquals(View.GONE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.rl_act).getVisibility());
        tapRow(lv, 0);
        EntAddressVo picked = (EntAddressVo) shadowOf(picker).getResultIntent().getSerializableExtra("adsVo");
        // The picked address is the one that was edited, matched by id.
        assertEquals(vo.getDeliveryAddressId(), picked.getDeliveryAddressId());
    }

    @Test
    public void aDistributorIsCreatedFromTheEnterpriseScreenAndEdited() {
        String ent = entOf(signIn(newUser("13800000041", "配送商行")));
        EnterpriseInfoActivity info = launch(EnterpriseInfoActivity.class);
        // The screen loads the enterprise profile from the server; waiting for the name shows it
        // has loaded.
        waitFor("profile", () -> "配送商行".equals(((TextView) info.findViewById(R.id.et_name)).getText().toString()));
        click(info, R.id.ll_distributor);
        ActivityController<DistributorListActivity> c = start(DistributorListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(c.get(), R.id.btn_add);
        c.pause();
        DistributorDetailActivity d = follow(DistributorDetailActivity.class);
        type(d, R.id.et_name, "顺达配送");
        type(d, R.id.et_connect_person, "周八");
        type(d, R.id.et_tel, "13611112222");
        click(d, R.id.tv_city);
        pickRegion(d, "浙江省", "宁波市", "鄞州区");
        type(d, R.id.et_detail_address, "港口路9号");
        click(d, R.id.ll_confirm);
        // Success is detected by the toast; this screen is not awaited to finish.
        waitForToast("配送商创建成功！");
        c.resume();
        ListView lv = c.get().findViewById(R.id.lv_distributor);
        waitFor("listed", () -> indexOf(lv, "顺达配送") >= 0);

        // Tapping an existing row opens the detail screen for that distributor.
        tapRow(lv, indexOf(lv, "顺达配送"));
        d = follow(DistributorDetailActivity.class);
        type(d, R.id.et_tel, "13633334444");
        // One tap on the status toggle; the store is expected to hold "N" afterwards.
        click(d, R.id.tg_status);
        click(d, R.id.ll_confirm);
        waitForToast("配送商修改成功！");
        List<JsonObject> all = of(EnterpriseRoutes.DISTRIBUTORS, ent);
        // The edit updated the distributor rather than adding a second one.
        assertEquals(1, all.size());
        // Telephone, status and areaDesc joined: the new number, "N", and the district picked on
        // creation.
        assertEquals("13633334444N鄞州区", Store.str(all.get(0), "telephone") + Store.str(all.get(0), "status") + Store.str(all.get(0), "areaDesc"));
    }

    @Test
    public void aNewDistributorNeedsANameAndCanBeLeftUnsaved() {
        signIn(newUser("13800000042", "空名商行"));
        // A new distributor with no fields typed fails the name check at once.
        DistributorDetailActivity d = launch(DistributorDetailActivity.class, intent(DistributorDetailActivity.class).putExtra("isAdd", true));
        click(d, R.id.ll_confirm);
        assertEquals("配送商名称不能为空！", toast());
        // Backing out of the unsaved form opens a dialog; its positive button lets the screen
        // finish.
        d.onBackPressed();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("left", d::isFinishing);
    }
}
