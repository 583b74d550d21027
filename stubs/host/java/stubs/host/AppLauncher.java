/*
 * Drives the app under Robolectric rather than on a device: it opens the first activity resolved
 * for the launcher intent. Then, over six one-second steps of main-looper time, it switches to any
 * newly started activity and prints its visible text views' text (or hint when empty) whenever
 * that output changes.
 */
package stubs.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the device that would run the app: under Robolectric it starts the backend
 * stand-in (unless -Dxzj.server names one), launches the manifest's launcher activity, lets time
 * run, and prints what the screen on top shows each time it changes. Run it with
 * mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        if (System.getProperty("xzj.server", "").isEmpty()) {
            System.setProperty("xzj.server", StubServer.start(0));
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity top = Robolectric.buildActivity(cls, main).setup().get();
        String shown = print(top, null);
        for (int second = 0; second < 6; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
            shown = print(top, shown);
        }
        StubServer.stop();
    }

    private static String print(Activity top, String before) {
        StringBuilder sb = new StringBuilder();
        collect(top.getWindow().getDecorView(), sb);
        String now = sb.toString();
        if (!now.equals(before)) {
            System.out.println("== " + top.getClass().getSimpleName());
            System.out.print(now);
        }
        return now;
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence t = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (t != null && t.length() > 0) {
                sb.append("  ").append(v.getClass().getSimpleName()).append(": ").append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
