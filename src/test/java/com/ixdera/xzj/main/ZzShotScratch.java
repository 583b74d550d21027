package com.ixdera.xzj.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixdera.xzj.AppTestBase;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.message.MsgListActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzShotScratch extends AppTestBase {
    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/w/shots/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void shots() throws Exception {
        MainTest.signIn(MainTest.newUser("13900000001", "一号店"));
        MainTest.invite(MainTest.ent(MainTest.newUser("13900000091", "邀请方甲")), "13900000001", "2026-01-01 10:00:00");
        MainActivity main = launch(MainActivity.class);
        for (int i = 0; i < 60; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30); }
        shot(main.getWindow().getDecorView(), "main");
        main.findViewById(R.id.home_tab_rep).performClick();
        for (int i = 0; i < 60; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30); }
        shot(main.getWindow().getDecorView(), "rep");
        MsgListActivity m = launch(MsgListActivity.class);
        for (int i = 0; i < 60; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30); }
        shot(m.getWindow().getDecorView(), "msg");
    }
}
