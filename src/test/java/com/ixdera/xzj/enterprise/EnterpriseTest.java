package com.ixdera.xzj.enterprise;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseInfoActivity;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseListActivity;
import com.ixdera.xzj.mvp.model.login.LoginManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EnterpriseTest extends EntTestBase {

    private void fill(EnterpriseInfoActivity a, String name) {
        type(a, R.id.et_name, name);
        type(a, R.id.et_detail_address, "科技路1号");
        type(a, R.id.et_connect_person, "张三");
        type(a, R.id.et_connect_way, "13900000000");
    }

    @Test
    public void firstLoginCreatesEnterpriseWithPickedRegionAndOpensMain() {
        signIn(newUser("13800000001", null));
        EnterpriseInfoActivity info = launch(EnterpriseInfoActivity.class,
                intent(EnterpriseInfoActivity.class).putExtra("firstAdd", true).putExtra("isAdd", true));
        fill(info, "小象商贸");
        click(info, R.id.ll_address);
        pickRegion(info, "广东省", "深圳市", "南山区");
        click(info, R.id.ll_confirm);
        waitFor("main screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        JsonObject ent = stored(Store.ENTERPRISES, e -> Store.is(e, "enterpriseDesc", "小象商贸")).get(0);
        assertEquals("广东省深圳市南山区", Store.str(ent, "province") + Store.str(ent, "city") + Store.str(ent, "district"));
        assertEquals(Store.str(ent, "enterpriseCode"), LoginManager.getInstance().getDefaultEnterpriseCode());
        synchronized (StubServer.store()) {
            assertEquals(Store.str(ent, "enterpriseCode"), Store.str(StubServer.store().userByMobile("13800000001"), "defaultEnterpriseCode"));
        }
    }

    @Test
    public void secondEnterpriseIsListedOnReturnAndBecomesTheDefault() {
        signIn(newUser("13800000002", "一号店"));
        ActivityController<EnterpriseListActivity> c = start(EnterpriseListActivity.class, intent(EnterpriseListActivity.class));
        ListView lv = c.get().findViewById(R.id.lv);
        waitFor("first enterprise", () -> indexOf(lv, "一号店") >= 0);
        click(c.get(), R.id.ll_add);
        c.pause();
        EnterpriseInfoActivity info = follow(EnterpriseInfoActivity.class);
        fill(info, "二号店");
        click(info, R.id.ll_address);
        pickRegion(info, "江苏省", "南京市", "玄武区");
        click(info, R.id.ll_confirm);
        waitFor("created", info::isFinishing);
        c.resume();
        waitFor("second enterprise listed", () -> indexOf(lv, "二号店") >= 0);
        lv.getAdapter().getView(indexOf(lv, "二号店"), null, lv).findViewById(R.id.ctv_ent_default).performClick();
        String code = stored(Store.ENTERPRISES, e -> Store.is(e, "enterpriseDesc", "二号店")).get(0).get("enterpriseCode").getAsString();
        waitFor("default switched", () -> code.equals(LoginManager.getInstance().getDefaultEnterpriseCode()));
        synchronized (StubServer.store()) {
            assertEquals(code, Store.str(StubServer.store().userByMobile("13800000002"), "defaultEnterpriseCode"));
        }
    }

    @Test
    public void editKeepsAPostalCodeChangeAndRequiredFieldsAreChecked() {
        JsonObject u = signIn(newUser("13800000003", "三号店"));
        EnterpriseInfoActivity info = launch(EnterpriseInfoActivity.class,
                intent(EnterpriseInfoActivity.class).putExtra("isEdit", true).putExtra("entCode", entOf(u)));
        waitFor("loaded", () -> "三号店".equals(((android.widget.TextView) info.findViewById(R.id.et_name)).getText().toString()));
        click(info, R.id.ll_confirm);
        assertEquals("公司地址不能为空！", toast());
        click(info, R.id.ll_address);
        pickRegion(info, "浙江省", "杭州市", "西湖区");
        type(info, R.id.et_detail_address, "人民路8号");
        click(info, R.id.ll_confirm);
        assertEquals("联系人不能为空！", toast());
        type(info, R.id.et_connect_person, "李四");
        type(info, R.id.et_connect_way, "13900000003");
        type(info, R.id.et_mail_code, "310000");
        click(info, R.id.ll_confirm);
        waitFor("saved", info::isFinishing);
        JsonObject ent = stored(Store.ENTERPRISES, e -> Store.is(e, "enterpriseCode", entOf(u))).get(0);
        assertEquals("310000", Store.str(ent, "postCode"));
        assertEquals("李四", Store.str(ent, "linkPerson"));
    }

    @Test
    public void aNameIsRequiredAndMustBeFree() {
        newUser("13800000004", "重名商行");
        signIn(newUser("13800000005", null));
        EnterpriseInfoActivity info = launch(EnterpriseInfoActivity.class, intent(EnterpriseInfoActivity.class).putExtra("isAdd", true));
        click(info, R.id.ll_confirm);
        assertEquals("公司名称不能为空、且不可包含特殊字符！", toast());
        fill(info, "重名商行");
        click(info, R.id.ll_address);
        pickRegion(info, "广东省", "广州市", "天河区");
        click(info, R.id.ll_confirm);
        waitForToast("企业名称已存在");
        assertEquals(1, stored(Store.ENTERPRISES, e -> Store.is(e, "enterpriseDesc", "重名商行")).size());
    }
}
