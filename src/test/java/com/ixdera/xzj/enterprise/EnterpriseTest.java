package com.ixdera.xzj.enterprise;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EnterpriseTest extends EntTestBase {

    private void fill(EnterpriseInfoActivity a, String name, String... region) {
        type(a, R.id.et_name, name);
        type(a, R.id.et_detail_address, "科技路1号");
        type(a, R.id.et_connect_person, "张三");
        type(a, R.id.et_connect_way, "13900000000");
        click(a, R.id.ll_address);
        pickRegion(a, region);
    }

    private static JsonObject ent(String name) {
        return stored(Store.ENTERPRISES, e -> Store.is(e, "enterpriseDesc", name)).get(0);
    }

    private static String defaultOf(String mobile) {
        return entOf(stored(Store.USERS, u -> Store.is(u, "mobile", mobile)).get(0));
    }

    @Test
    public void firstLoginCreatesEnterpriseWithPickedRegionAndOpensMain() {
        signIn(newUser("13800000001", null));
        EnterpriseInfoActivity info = launch(EnterpriseInfoActivity.class,
                intent(EnterpriseInfoActivity.class).putExtra("firstAdd", true).putExtra("isAdd", true));
        fill(info, "小象商贸", "广东省", "深圳市", "南山区");
        click(info, R.id.ll_confirm);
        waitFor("main screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        JsonObject ent = ent("小象商贸");
        assertEquals("广东省深圳市南山区", Store.str(ent, "province") + Store.str(ent, "city") + Store.str(ent, "district"));
        assertEquals(Store.str(ent, "enterpriseCode"), LoginManager.getInstance().getDefaultEnterpriseCode());
        assertEquals(Store.str(ent, "enterpriseCode"), defaultOf("13800000001"));
    }

    @Test
    public void aSecondEnterpriseIsListedOnReturnAndBecomesTheDefault() {
        signIn(newUser("13800000002", "一号店"));
        ActivityController<EnterpriseListActivity> c = start(EnterpriseListActivity.class, intent(EnterpriseListActivity.class));
        ListView lv = c.get().findViewById(R.id.lv);
        waitFor("first enterprise", () -> indexOf(lv, "一号店") >= 0);
        click(c.get(), R.id.ll_add);
        c.pause();
        EnterpriseInfoActivity info = follow(EnterpriseInfoActivity.class);
        fill(info, "二号店", "江苏省", "南京市", "玄武区");
        click(info, R.id.ll_confirm);
        waitFor("created", info::isFinishing);
        c.resume();
        waitFor("second enterprise listed", () -> indexOf(lv, "二号店") >= 0);
        tapInRow(lv, "二号店", R.id.ctv_ent_default);
        String code = Store.str(ent("二号店"), "enterpriseCode");
        waitFor("default switched", () -> code.equals(LoginManager.getInstance().getDefaultEnterpriseCode()));
        assertEquals(code, defaultOf("13800000002"));
    }

    @Test
    public void anEditKeepsItsPostalCode() {
        JsonObject u = signIn(newUser("13800000003", "三号店"));
        EnterpriseInfoActivity info = launch(EnterpriseInfoActivity.class,
                intent(EnterpriseInfoActivity.class).putExtra("isEdit", true).putExtra("entCode", entOf(u)));
        waitFor("loaded", () -> "三号店".equals(((TextView) info.findViewById(R.id.et_name)).getText().toString()));
        fill(info, "三号店", "浙江省", "杭州市", "西湖区");
        type(info, R.id.et_mail_code, "310000");
        click(info, R.id.ll_confirm);
        waitFor("saved", info::isFinishing);
        assertEquals("310000西湖区", Store.str(ent("三号店"), "postCode") + Store.str(ent("三号店"), "district"));
    }

    @Test
    public void aNameIsRequiredAndMustBeFree() {
        newUser("13800000004", "重名商行");
        signIn(newUser("13800000005", null));
        EnterpriseInfoActivity info = launch(EnterpriseInfoActivity.class, intent(EnterpriseInfoActivity.class).putExtra("isAdd", true));
        click(info, R.id.ll_confirm);
        assertEquals("公司名称不能为空、且不可包含特殊字符！", toast());
        fill(info, "重名商行", "广东省", "广州市", "天河区");
        click(info, R.id.ll_confirm);
        waitForToast("企业名称已存在");
        assertEquals(1, stored(Store.ENTERPRISES, e -> Store.is(e, "enterpriseDesc", "重名商行")).size());
    }
}
