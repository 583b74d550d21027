package com.ixdera.xzj.partner;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.enterprise.BindActivity;
import com.ixdera.xzj.mvp.activity.enterprise.Cus_SupEditActivity;
import com.ixdera.xzj.mvp.activity.enterprise.MemberNewActivity;
import com.ixdera.xzj.mvp.activity.scan.CommonScanActivity;
import com.ixdera.xzj.ui.zxing.camera.CameraManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import javax.imageio.ImageIO;

import stubs.server.PartnerRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a partner record to a platform enterprise: by scanning its QR code or by phone; the other side accepts. */
public class BindTest extends PartnerBase {

    /** Calls the server as the app does (form field jsonData, the session token), as the given user. */
    static JsonObject post(JsonObject user, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", Store.str(user, "token"));
        c.getOutputStream().write(("jsonData=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(in.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    static String msg(JsonObject reply) {
        return reply.getAsJsonObject("params").get("returnMsg").getAsString();
    }

    /** Points the camera stand-in at a QR code holding the text. */
    static void cameraSees(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            }
        }
        File f = File.createTempFile("qrcode", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        System.setProperty(CameraManager.FRAME_PROPERTY, f.getPath());
    }

    @Test
    public void bindsACustomerByScanningAndTheOtherEnterpriseAccepts() throws Exception {
        String a = signIn("甲方贸易");
        JsonObject userB = newUser("乙方超市");
        String b = Store.str(userB, "defaultEnterpriseCode");
        String org = addPartner(a, "C", "乙方超市");
        String bOrg = addPartner(b, "V", "甲方贸易");
        cameraSees(b);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        Cus_SupEditActivity edit = editor(1, vo(org));
        click(edit, R.id.rl_bind);
        dialog().findViewById(R.id.tv_scan).performClick();
        CommonScanActivity scan = follow(CommonScanActivity.class);
        waitFor("decoded", scan::isFinishing);
        BindActivity bind = follow(BindActivity.class);
        waitFor("enterprise shown", () -> "乙方超市".equals(((TextView) bind.findViewById(R.id.tv_ent_name)).getText().toString()));
        click(bind, R.id.tv_bind);
        waitForToast("邀请已发送！");
        JsonObject inv = stored(s -> Store.copy(s.find(PartnerRoutes.INVITES, "orgId", org)));
        assertEquals("C", Store.str(inv, "targer"));
        assertEquals(b, Store.str(inv, "refEntEnterpriseCode"));

        String id = "{\"userInviteId\":\"" + Store.str(inv, "userInviteId") + "\"";
        JsonObject ents = post(userB, "ent/enterprise/inviteCusVen/processCus", id + "}");
        assertEquals(b, ents.getAsJsonArray("rows").get(0).getAsJsonObject().get("enterpriseCode").getAsString());
        String withB = id + ",\"refEntEnterpriseCode\":\"" + b + "\"";
        JsonObject orgs = post(userB, "ent/enterprise/inviteCusVen/processCusOrg", withB + "}");
        assertEquals(bOrg, orgs.getAsJsonArray("rows").get(0).getAsJsonObject().get("orgId").getAsString());
        assertEquals("您不是该企业的成员", msg(post(newUser("丙方"), "ent/enterprise/inviteCusVen/confirmCus",
                withB + ",\"refOrgId\":\"" + bOrg + "\"}")));
        assertEquals("绑定成功", msg(post(userB, "ent/enterprise/inviteCusVen/confirmCus", withB + ",\"refOrgId\":\"" + bOrg + "\"}")));
        assertEquals(b, field(org, "refEnt"));
        assertEquals(a, field(bOrg, "refEnt"));
        assertEquals("该邀请已处理", msg(post(userB, "ent/enterprise/inviteCusVen/confirmAuto", withB + "}")));
    }

    @Test
    public void scanningOnesOwnEnterpriseIsRefused() throws Exception {
        String a = signIn("自家公司");
        cameraSees(a);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CommonScanActivity scan = launch(CommonScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonScanActivity.class).putExtra("Type", 400));
        waitFor("decoded", scan::isFinishing);
        BindActivity bind = follow(BindActivity.class);
        waitFor("enterprise shown", () -> "自家公司".equals(((TextView) bind.findViewById(R.id.tv_ent_name)).getText().toString()));
        click(bind, R.id.tv_bind);
        assertEquals("同一个企业！不能绑自己。", toast());
    }

    @Test
    public void bindsASupplierByPhone() {
        String a = signIn("丁方批发");
        JsonObject userB = newUser("戊方工厂");
        String org = addPartner(a, "V", "戊方工厂");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MemberNewActivity.class)
                .putExtra("IsBind", true).putExtra("bind_type", "V").putExtra("orgId", org);
        MemberNewActivity m = launch(MemberNewActivity.class, i);
        type(m, R.id.et_tel, Store.str(userB, "mobile"));
        click(m, R.id.btn_invite);
        waitForToast("邀请已发送");
        JsonObject inv = stored(s -> Store.copy(s.find(PartnerRoutes.INVITES, "orgId", org)));
        assertEquals("V", Store.str(inv, "targer"));
        assertEquals(Store.str(userB, "defaultEnterpriseCode"), Store.str(inv, "refEntEnterpriseCode"));
        assertTrue(Store.str(inv, "beInviteMobile").equals(Store.str(userB, "mobile")));
    }
}
