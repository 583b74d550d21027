package com.ixdera.xzj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdera.utils.AppContextUtils;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.SPUtil;
import com.ixdera.xzj.global.GlobalConstant;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import stubs.server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started once per test class on a
 * free port; the xzj.server setting points every service at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() {
        System.setProperty("stub.quiet", "true");
        System.setProperty("xzj.server", StubServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void freshApp() {
        // the app keeps its first Application in statics; each test has a new one
        AppContextUtils.instance = null;
        AppContextUtils.getInstance(RuntimeEnvironment.getApplication());
        GlobalConstant.plaUserVo = null;
    }

    protected <A extends Activity> A launch(Class<A> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <A extends Activity> A launch(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Launches the activity that the app asked to start last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A follow(Class<A> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return launch(expected, intent);
    }

    /** Runs the main looper until cond holds; network replies arrive on it. */
    protected void waitFor(String what, Callable<Boolean> cond) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(cond.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what + (toast() == null ? "" : " (last toast: " + toast() + ")"));
    }

    protected void waitForToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(toast());
            }
        });
    }

    /**
     * Opens the app's 2 s double-tap guard (it reads the real clock) and ButterKnife's one-tap-per-frame
     * guard, as for a tap made seconds after the last one.
     */
    protected static void openTapGuards() {
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The action that the screen's toolbar shows (a fragment on top adds its own), after pending menu updates. */
    protected static MenuItem menuItem(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem item = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(id);
        assertNotNull("the toolbar shows no " + a.getResources().getResourceEntryName(id), item);
        return item;
    }

    /** A tap on a toolbar action. */
    protected static void tapMenu(Activity a, int id) {
        menuItem(a, id);
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /** The toolbar's search box as a user opens it (a collapsible item expands, else its magnifier), with the text submitted. */
    protected static void search(Activity a, int id, String text) {
        MenuItem item = menuItem(a, id);
        SearchView box = (SearchView) item.getActionView();
        if (!item.expandActionView()) {
            tapShown(box.findViewById(R.id.search_button));
        }
        box.setQuery(text, true);
    }

    /** Closes the box as a user does: an expanded item collapses, else ✕ clears the text and a second ✕ closes it. */
    protected static void closeSearch(Activity a, int id) {
        MenuItem item = menuItem(a, id);
        if (item.isActionViewExpanded()) {
            item.collapseActionView();
            return;
        }
        View close = item.getActionView().findViewById(R.id.search_close_btn);
        tapShown(close);
        tapShown(close);
    }

    private static void tapShown(View v) {
        assertTrue(v.getResources().getResourceEntryName(v.getId()) + " is not on screen", v.isShown());
        v.performClick();
    }

    /** The main screen's 开单 button, then the popup's entry that shows the text. */
    protected void quickMenu(Activity main, String entry) {
        main.findViewById(R.id.home_tab_order).performClick();
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recy_menu);
        waitFor("menu " + entry, () -> texts(menu).contains(entry));
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i)).contains(entry)) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
    }

    /** Picks a document kind in 单据列表's title dialog (1 销售单据). */
    protected static void kind(Activity list, int which) {
        list.findViewById(R.id.tv_title).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected SPUtil sp() {
        return SPUtil.getInstance();
    }

    /** Every text the view tree shows, in order. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence t = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (t != null && t.length() > 0) {
                sb.append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
