package com.ixdera.xzj.enterprise;

import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.entprise.EntAddressVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.enterprise.DeliveryAddressDetailActivity;
import com.ixdera.xzj.mvp.activity.enterprise.DeliveryAddressListActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubs.server.EnterpriseRoutes;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends EntTestBase {

    private static List<JsonObject> addresses(String ent) {
        return stored(EnterpriseRoutes.ADDRESSES, a -> Store.is(a, "enterpriseCode", ent));
    }

    private void add(ActivityController<DeliveryAddressListActivity> c, String person, String district) {
        click(c.get(), R.id.ads_add_btn);
        c.pause();
        DeliveryAddressDetailActivity d = follow(DeliveryAddressDetailActivity.class);
        type(d, R.id.et_link_person, person);
        type(d, R.id.et_mobile, "13712345678");
        type(d, R.id.et_detail_address, "仓库路2号");
        click(d, R.id.tv_area);
        pickRegion(d, "江苏省", "苏州市", district);
        click(d, R.id.btn_save);
        waitFor("saved", d::isFinishing);
        c.resume();
    }

    private static void tapInRow(ListView lv, String text, int id) {
        lv.getAdapter().getView(indexOf(lv, text), null, lv).findViewById(id).performClick();
    }

    @Test
    public void twoAddressesTheSecondMadeDefaultAndTheFirstDeleted() {
        String ent = entOf(signIn(newUser("13800000031", "收货商行")));
        ActivityController<DeliveryAddressListActivity> c = start(DeliveryAddressListActivity.class, intent(DeliveryAddressListActivity.class));
        ListView lv = c.get().findViewById(R.id.lv);
        add(c, "王五", "姑苏区");
        waitFor("first listed", () -> indexOf(lv, "王五") >= 0);
        add(c, "赵六", "吴中区");
        waitFor("second listed", () -> indexOf(lv, "赵六") >= 0);
        assertEquals("Y", Store.str(addresses(ent).get(0), "isDefault"));

        tapInRow(lv, "赵六", R.id.ads_checkTv);
        waitFor("default moved", () -> "赵六".equals(Store.str(stored(EnterpriseRoutes.ADDRESSES,
                a -> Store.is(a, "enterpriseCode", ent) && Store.is(a, "isDefault", "Y")).get(0), "linkPerson")));
        waitFor("default first", () -> indexOf(lv, "赵六") == 0);
        tapInRow(lv, "王五", R.id.ads_del_tv);
        waitFor("deleted", () -> addresses(ent).size() == 1);
        assertEquals("江苏省苏州市吴中区", Store.str(addresses(ent).get(0), "province") + Store.str(addresses(ent).get(0), "city")
                + Store.str(addresses(ent).get(0), "county"));
    }

    @Test
    public void anAddressNeedsItsFieldsCanBeEditedAndIsPickedForAnOrder() {
        String ent = entOf(signIn(newUser("13800000032", "选址商行")));
        DeliveryAddressDetailActivity d = launch(DeliveryAddressDetailActivity.class, intent(DeliveryAddressDetailActivity.class).putExtra("isAdd", true));
        type(d, R.id.et_link_person, "孙七");
        type(d, R.id.et_mobile, "13712345679");
        click(d, R.id.btn_save);
        assertEquals("请选择所在地区", toast());
        click(d, R.id.tv_area);
        pickRegion(d, "浙江省", "杭州市", "上城区");
        click(d, R.id.btn_save);
        assertEquals("请输入详细地址", toast());
        type(d, R.id.et_detail_address, "漕溪路3号");
        click(d, R.id.btn_save);
        waitFor("added", d::isFinishing);

        EntAddressVo vo = new Gson().fromJson(addresses(ent).get(0), EntAddressVo.class);
        d = launch(DeliveryAddressDetailActivity.class, intent(DeliveryAddressDetailActivity.class).putExtra("isEdit", true).putExtra("adsVo", vo));
        type(d, R.id.et_detail_address, "漕溪路5号");
        click(d, R.id.btn_save);
        waitFor("edited", d::isFinishing);
        assertEquals("漕溪路5号", Store.str(addresses(ent).get(0), "detailAddress"));

        DeliveryAddressListActivity picker = launch(DeliveryAddressListActivity.class,
                intent(DeliveryAddressListActivity.class).putExtra("isChoice", true));
        ListView lv = picker.findViewById(R.id.lv);
        waitFor("listed", () -> indexOf(lv, "孙七") == 0);
        assertEquals(View.GONE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.rl_act).getVisibility());
        tapRow(lv, 0);
        EntAddressVo picked = (EntAddressVo) shadowOf(picker).getResultIntent().getSerializableExtra("adsVo");
        assertEquals(vo.getDeliveryAddressId(), picked.getDeliveryAddressId());
    }
}
