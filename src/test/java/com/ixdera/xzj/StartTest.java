/*
 * Checks the splash screen's countdown label under Robolectric's main looper clock: it counts from
 * 3 s down to 0 s, then opens the login screen and finishes, and a tap on the label opens login at
 * once without a second start when the countdown time passes.
 */
package com.ixdera.xzj;

import android.os.Looper;
import android.widget.TextView;

import com.ixdera.xzj.mvp.activity.SplashActivity;
import com.ixdera.xzj.mvp.activity.login.LoginActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void splashCountsDownThenOpensLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        TextView label = splash.findViewById(R.id.tv_time_count);
        assertEquals("3s 关闭", label.getText().toString());
        // Advancing the looper clock by three seconds runs three one-second ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0s 关闭", label.getText().toString());
        // One more second passes the end of the countdown, which starts LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        follow(LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnTheLabelSkipsTheCountdownOnce() {
        SplashActivity splash = launch(SplashActivity.class);
        splash.findViewById(R.id.tv_time_count).performClick();
        follow(LoginActivity.class);
        // Enough time for the countdown to have ended if it were still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
