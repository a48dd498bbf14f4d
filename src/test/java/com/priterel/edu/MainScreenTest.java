/*
 * Checks the main screen on the television configuration. Each test launches through AppLauncher
 * and works the tabs, keys, deep links and avatar, reading the activity's public fields. Tab state
 * is read from one pixel of each tab icon, and avatar loading is served from a local HTTP server.
 * tearDown destroys the activity and stops that server if it was started.
 */
package com.priterel.edu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.edu.app.util.ScreenUtils;
import com.priterel.edu.activity.MenuActivity;
import com.priterel.edu.activity.MyApplication;
import com.priterel.edu.activity.TabMainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppLauncher.TV)
public class MainScreenTest {

    /**
     * Expected ARGB pixel values: tab icons when selected or not, the default avatar, and the
     * top-left pixel of focus_bg.png.
     */
    static final int SELECTED = 0xFFFF8C00, UNSELECTED = 0xFF34495E, AVATAR = 0xFF9E9E9E, FOCUS_BG = 0xFF3D7EFF;

    /**
     * Set by launch; tearDown assumes every test launched once.
     */
    ActivityController<?> controller;
    HttpServer server;

    TabMainActivity launch(String deepLink) throws Exception {
        controller = AppLauncher.launch(deepLink);
        return (TabMainActivity) controller.get();
    }

    @After
    public void tearDown() {
        // A test that never calls launch would fail here with a null controller.
        controller.pause().stop().destroy();
        if (server != null) {
            server.stop(0);
        }
    }

    static int color(ImageView view) {
        // Reads the top-left pixel, so the icon must be a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    static void assertTabs(TabMainActivity main, int selectedTab) {
        ImageView[] tabs = {main.tabOneIcon, main.tabTwoIcon, main.tabThreeIcon, main.tabFourIcon, main.tabFiveIcon, main.tabSixIcon};
        for (int i = 0; i < tabs.length; i++) {
            // Tabs are 1-based here, so only tab selectedTab may show SELECTED; assertTabs(main,
            // 3) expects tabs 1, 2, 4, 5 and 6 UNSELECTED.
            assertEquals("tab " + (i + 1), i + 1 == selectedTab ? SELECTED : UNSELECTED, color(tabs[i]));
        }
    }

    static void key(TabMainActivity main, int keyCode) {
        // Only ACTION_DOWN is sent; no key-up follows.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void launchShowsGradeOneWithTabOneSelected() throws Exception {
        TabMainActivity main = launch(null);
        // Six grade pages; a new grade fragment would change this count.
        assertEquals(6, main.viewPager.getAdapter().getCount());
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTabs(main, 1);
        // The shown page's fragment receives the keys.
        assertEquals(main.gradeOneFragment, main.keyHandler);
    }

    @Test
    public void tabClickAndFocusShowTheirPage() throws Exception {
        TabMainActivity main = launch(null);
        // Tab three maps to zero-based page 2.
        main.tabThreeIcon.performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertTabs(main, 3);
        assertEquals(main.gradeThreeFragment, main.keyHandler);

        // Focus alone, without a click, is expected to switch the page and move the strip.
        main.tabFiveIcon.requestFocus();
        assertEquals(4, main.viewPager.getCurrentItem());
        assertTabs(main, 5);
        // Under the TV qualifiers, 960dp at xhdpi is 1920 px, the design width, so scale returns
        // 1164 unchanged.
        assertEquals(ScreenUtils.scale(main, 1164), (int) main.tabStrip.getX());
        assertEquals(View.VISIBLE, main.tabStrip.getVisibility());

        // The strip should hide once focus leaves the tabs for the search entry.
        main.searchLayout.requestFocus();
        assertEquals(View.GONE, main.tabStrip.getVisibility());
    }

    @Test
    public void deepLinkSelectsItsGrade() throws Exception {
        // The grade parameter is 1-based, while the page index is 0-based.
        TabMainActivity main = launch("edu://main?grade=2&from=2");
        // grade=2 gives page index 2 - 1 = 1.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.tabTwoIcon.isFocused());
        assertTabs(main, 2);
        assertEquals(2, main.getDeepLinkFrom());
    }

    @Test
    public void deepLinkWithoutGradeLeavesThePages() throws Exception {
        TabMainActivity main = launch("edu://main?from=3");
        assertEquals(0, main.viewPager.getCurrentItem());
        // With no grade parameter, the activity is expected to log "PAGE IS NULL" under its logTag
        // and stay on page 0.
        assertTrue(ShadowLog.getLogsForTag(main.logTag).stream().anyMatch(log -> log.msg.equals("PAGE IS NULL")));
        assertEquals(3, main.getDeepLinkFrom());
    }

    @Test
    public void upReturnsToTheTabOfThePageThatHasFocus() throws Exception {
        TabMainActivity main = launch(null);
        main.tabFourIcon.requestFocus();
        // DOWN reaches GradeFragment.onKeyDown, which focuses the content and so posts 2200.
        key(main, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(main.gradeFourFragment.content.isFocused());
        // The posted event type is expected to be stored on the activity.
        assertEquals(2200, main.eventType);

        // Waits past the 260 ms window that keyWithin260msIsDropped checks, so UP isn't dropped.
        Thread.sleep(300);
        key(main, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(main.tabFourIcon.isFocused());
    }

    @Test
    public void keyWithin260msIsDropped() throws Exception {
        TabMainActivity main = launch(null);
        key(main, KeyEvent.KEYCODE_MENU);
        key(main, KeyEvent.KEYCODE_MENU);
        // The second MENU comes within 260 ms, so only one MenuActivity start is expected.
        assertEquals(1, AppLauncher.started(main, MenuActivity.class).size());
    }

    @Test
    public void resumeWithoutStoredUserShowsDefaultAvatar() throws Exception {
        TabMainActivity main = launch(null);
        // Samples pixel (16, 16) of the default avatar rather than a corner.
        assertEquals(AVATAR, ((BitmapDrawable) main.avatarView.getDrawable()).getBitmap().getPixel(16, 16));
        assertEquals("0", MyApplication.getInstance().userId);
    }

    @Test
    public void resumeWithStoredUserLoadsItsAvatar() throws Exception {
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/focus_bg.png"));
        // Port 0 asks the system for any free port; the real port is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/avatar.png", exchange -> {
            // The exact length is sent, so the body write below completes the response.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        // commit writes synchronously, so the stored user exists before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("id", "42")
                .putString("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/avatar.png")
                .commit();

        final TabMainActivity main = launch(null);
        assertEquals("42", MyApplication.getInstance().userId);
        // Glide loads over HTTP off the main thread, so the test pumps the main looper until the
        // image is set.
        AppLauncher.waitFor(() -> main.avatarView.getDrawable() != null);
        // The loaded image is focus_bg.png, so its top-left pixel should equal FOCUS_BG.
        assertEquals(FOCUS_BG, ((GlideBitmapDrawable) main.avatarView.getDrawable().getCurrent()).getBitmap().getPixel(0, 0));
    }
}
