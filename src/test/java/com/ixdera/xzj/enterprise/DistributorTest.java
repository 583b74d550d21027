package com.ixdera.xzj.enterprise;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.enterprise.DistributorDetailActivity;
import com.ixdera.xzj.mvp.activity.enterprise.DistributorListActivity;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import stubs.server.EnterpriseRoutes;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DistributorTest extends EntTestBase {

    private static JsonObject distributor(String ent) {
        return stored(EnterpriseRoutes.DISTRIBUTORS, d -> Store.is(d, "enterpriseCode", ent)).get(0);
    }

    @Test
    public void aDistributorIsCreatedFromTheEnterpriseScreenAndEdited() {
        String ent = entOf(signIn(newUser("13800000041", "配送商行")));
        EnterpriseInfoActivity info = launch(EnterpriseInfoActivity.class);
        waitFor("profile", () -> "配送商行".equals(((TextView) info.findViewById(R.id.et_name)).getText().toString()));
        click(info, R.id.ll_distributor);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<DistributorListActivity> c = start(DistributorListActivity.class, open);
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
        waitForToast("配送商创建成功！");
        assertEquals("鄞州区", Store.str(distributor(ent), "areaDesc"));
        c.resume();
        ListView lv = c.get().findViewById(R.id.lv_distributor);
        waitFor("listed", () -> indexOf(lv, "顺达配送") >= 0);

        tapRow(lv, indexOf(lv, "顺达配送"));
        d = follow(DistributorDetailActivity.class);
        type(d, R.id.et_tel, "13633334444");
        click(d, R.id.tg_status);
        click(d, R.id.ll_confirm);
        waitForToast("配送商修改成功！");
        assertEquals("13633334444N", Store.str(distributor(ent), "telephone") + Store.str(distributor(ent), "status"));
        assertEquals(1, stored(EnterpriseRoutes.DISTRIBUTORS, x -> Store.is(x, "enterpriseCode", ent)).size());
    }

    @Test
    public void aNewDistributorNeedsANameAndCanBeLeftUnsaved() {
        signIn(newUser("13800000042", "空名商行"));
        DistributorDetailActivity d = launch(DistributorDetailActivity.class, intent(DistributorDetailActivity.class).putExtra("isAdd", true));
        click(d, R.id.ll_confirm);
        assertEquals("配送商名称不能为空！", toast());
        d.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("left", d::isFinishing);
    }
}
