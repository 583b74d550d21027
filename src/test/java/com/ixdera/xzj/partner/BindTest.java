/*
 * Drives two ways of binding a partner record to another enterprise through the app's screens,
 * then checks the invite records the stub store keeps. In the scan flow, the target enterprise
 * code is encoded as a QR image for the camera code to read. The inviter then sends an invite from
 * the bind screen, and the invited user signs in and accepts it from the message list, which links
 * both sides' records to each other. In the phone flow, an invite is sent by mobile number, and
 * the test checks that it resolves to the invited user's default enterprise.
 */
package com.ixdera.xzj.partner;

import android.Manifest;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.enterprise.BindActivity;
import com.ixdera.xzj.mvp.activity.enterprise.Cus_SupEditActivity;
import com.ixdera.xzj.mvp.activity.enterprise.MemberNewActivity;
import com.ixdera.xzj.mvp.activity.message.MsgListActivity;
import com.ixdera.xzj.mvp.activity.scan.CommonScanActivity;
import com.ixdera.xzj.ui.zxing.camera.CameraManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubs.server.PartnerRoutes;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a partner record to a platform enterprise: by scanning its QR code or by phone; the other side accepts. */
public class BindTest extends PartnerBase {

    /**
     * Looked up again on every call, so each poll sees whichever dialog is on top at that moment,
     * or null while none is shown.
     */
    private static ListView choices() {
        return dialog() == null ? null : dialog().findViewById(R.id.lv_company);
    }

    /** Points the camera stand-in at a QR code holding the text. */
    static void cameraSees(String text) throws Exception {
        // Each module set in the 240×240 matrix becomes a black pixel and every other pixel is
        // white, so the decoder sees an ordinary dark-on-light code.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            }
        }
        File f = File.createTempFile("qrcode", ".png");
        // The temporary PNG is removed when the JVM exits.
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        // The camera code finds the frame to decode through this system property, which holds the
        // PNG's path.
        System.setProperty(CameraManager.FRAME_PROPERTY, f.getPath());
    }

    @Test
    public void bindsACustomerByScanningAndTheOtherEnterpriseAccepts() throws Exception {
        // a is the inviter's enterprise code and b is the invited user's default enterprise code.
        // org is the inviter's customer record ("C") for b, and bOrg is b's supplier record ("V")
        // for a; these are the two records the accept step links.
        String a = signIn("甲方贸易");
        JsonObject userB = newUser("乙方超市");
        String b = Store.str(userB, "defaultEnterpriseCode");
        String org = addPartner(a, "C", "乙方超市");
        String bOrg = addPartner(b, "V", "甲方贸易");
        // The QR text is the invited enterprise's code, so decoding it tells the bind screen which
        // enterprise to invite.
        cameraSees(b);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // Opens the customer row on the partners tab; rl_bind then shows the dialog offering scan
        // or phone.
        Cus_SupEditActivity edit = editor(1, "乙方超市");
        click(edit, R.id.rl_bind);
        dialog().findViewById(R.id.tv_scan).performClick();
        CommonScanActivity scan = follow(CommonScanActivity.class);
        // Decoding runs off the test thread, so the scan screen finishing is the sign that the
        // code was read and the bind screen was started.
        waitFor("decoded", scan::isFinishing);
        BindActivity bind = follow(BindActivity.class);
        // Waiting for the enterprise name confirms the lookup by scanned code has returned before
        // tv_bind is clicked.
        waitFor("enterprise shown", () -> "乙方超市".equals(((TextView) bind.findViewById(R.id.tv_ent_name)).getText().toString()));
        click(bind, R.id.tv_bind);
        waitForToast("邀请已发送！");
        JsonObject inv = stored(s -> Store.copy(s.find(PartnerRoutes.INVITES, "orgId", org)));
        // The invite is found by the inviter's record id. Its "targer" carries that record's role
        // on the inviter's side.
        assertEquals("C", Store.str(inv, "targer"));
        assertEquals(b, Store.str(inv, "refEntEnterpriseCode"));

        // the other enterprise accepts from its messages: its enterprise, then its record for the inviter
        signIn(userB);
        // After signIn(userB), the app acts as the invited user, so the message list shows the
        // invite addressed to b.
        ListView msgs = launch(MsgListActivity.class).findViewById(R.id.lv_item);
        waitForRow(msgs, "甲方贸易");
        msgs.getAdapter().getView(indexOf(msgs, "甲方贸易"), null, msgs).findViewById(R.id.btn_invite_accept).performClick();
        // Accepting asks twice: first for one of b's enterprises, then for b's record that stands
        // for the inviter. Each pick waits for its list, taps it, and confirms with btn_ok.
        for (String pick : new String[]{"乙方超市", "甲方贸易"}) {
            waitFor("choice " + pick, () -> choices() != null && indexOf(choices(), pick) >= 0);
            tap(choices(), pick);
            dialog().findViewById(R.id.btn_ok).performClick();
        }
        waitForToast("绑定成功");
        // Each record's refEnt now holds the other side's enterprise code, and the invite's status
        // has become "1".
        assertEquals(b, field(org, "refEnt"));
        assertEquals(a, field(bOrg, "refEnt"));
        assertEquals("1", stored(s -> Store.str(s.find(PartnerRoutes.INVITES, "orgId", org), "status")));
    }

    @Test
    public void bindsASupplierByPhone() {
        String a = signIn("丁方批发");
        JsonObject userB = newUser("戊方工厂");
        String org = addPartner(a, "V", "戊方工厂");
        click(editor(2, "戊方工厂"), R.id.rl_bind);
        dialog().findViewById(R.id.tv_telephone).performClick();
        MemberNewActivity m = follow(MemberNewActivity.class);
        // The invite stores this mobile as beInviteMobile and resolves it to that user's default
        // enterprise.
        type(m, R.id.et_tel, Store.str(userB, "mobile"));
        click(m, R.id.btn_invite);
        waitForToast("邀请已发送");
        JsonObject inv = stored(s -> Store.copy(s.find(PartnerRoutes.INVITES, "orgId", org)));
        assertEquals("V", Store.str(inv, "targer"));
        assertEquals(Store.str(userB, "defaultEnterpriseCode"), Store.str(inv, "refEntEnterpriseCode"));
        assertTrue(Store.str(inv, "beInviteMobile").equals(Store.str(userB, "mobile")));
    }
}
