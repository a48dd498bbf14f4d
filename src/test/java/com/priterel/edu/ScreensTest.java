/*
 * Checks the screens reached from the main screen: login or user center, search, menu and exit.
 * Every controller a test creates goes into one list, and tearDown destroys them all. The test
 * object subscribes to EventBus only inside the exit test, to collect posted event types. Screens
 * are found through the intents AppLauncher.started drains.
 */
package com.priterel.edu;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.priterel.edu.activity.EduCenterActivity;
import com.priterel.edu.activity.EduLoginActivity;
import com.priterel.edu.activity.ExitActivity;
import com.priterel.edu.activity.MenuActivity;
import com.priterel.edu.activity.SearchActivity;
import com.priterel.edu.activity.TabMainActivity;
import com.priterel.edu.model.MsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppLauncher.TV)
public class ScreensTest {

    /**
     * The main screen is always added first; other screens follow.
     */
    List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Event types in the order they were received while this test was registered.
     */
    List<Integer> posted = new ArrayList<>();

    TabMainActivity launch() throws Exception {
        controllers.add(AppLauncher.launch(null));
        // Returns the first controller, so each test calls launch at most once, and before adding
        // others.
        return (TabMainActivity) controllers.get(0).get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    @Subscribe
    public void onEvent(MsgEvent event) {
        posted.add(event.getEventType());
    }

    @Test
    public void loginWithoutStoredUserOpensLogin() throws Exception {
        TabMainActivity main = launch();
        // With no stored user id, a login click is expected to open the login screen.
        main.loginLayout.performClick();
        assertEquals(1, AppLauncher.started(main, EduLoginActivity.class).size());
    }

    @Test
    public void loginWithStoredUserOpensUserCenter() throws Exception {
        // The same "userinfo" preferences the main screen reads; commit makes them visible before
        // launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("id", "7").putString("username", "Xiaoming").putString("deadline", "2027-06-30").commit();
        TabMainActivity main = launch();
        main.loginLayout.performClick();
        // get(0) fails if the click started no user center.
        Intent intent = AppLauncher.started(main, EduCenterActivity.class).get(0);
        // Replays the captured intent, so the extras the main screen set are what the user center
        // shows.
        ActivityController<EduCenterActivity> center = Robolectric.buildActivity(EduCenterActivity.class, intent).setup();
        controllers.add(center);
        assertEquals("Xiaoming", ((TextView) center.get().findViewById(R.id.username)).getText().toString());
        assertEquals("2027-06-30", ((TextView) center.get().findViewById(R.id.deadline)).getText().toString());
    }

    @Test
    public void searchMoreAndMenuKeyOpenTheirScreens() throws Exception {
        TabMainActivity main = launch();
        main.searchLayout.performClick();
        assertEquals(1, AppLauncher.started(main, SearchActivity.class).size());
        // More and the MENU key are both expected to open the menu, hence two intents in one
        // drain.
        main.moreLayout.performClick();
        MainScreenTest.key(main, KeyEvent.KEYCODE_MENU);
        assertEquals(2, AppLauncher.started(main, MenuActivity.class).size());
    }

    @Test
    public void backGoesToGradeOneThenToExit() throws Exception {
        TabMainActivity main = launch();
        main.tabFourIcon.performClick();
        // The first BACK away from grade one should return to page 0 and focus tab one, not exit.
        MainScreenTest.key(main, KeyEvent.KEYCODE_BACK);
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.tabOneIcon.isFocused());
        assertEquals(0, AppLauncher.started(main, ExitActivity.class).size());

        // A second BACK on grade one is expected to open the exit prompt.
        MainScreenTest.key(main, KeyEvent.KEYCODE_BACK);
        assertEquals(1, AppLauncher.started(main, ExitActivity.class).size());
    }

    @Test
    public void exitConfirmPostsKillAndCancelCloses() {
        // Registered only inside this test, and unregistered in finally, so the shared default bus
        // keeps no stale subscriber.
        EventBus.getDefault().register(this);
        try {
            ActivityController<ExitActivity> exit = Robolectric.buildActivity(ExitActivity.class).setup();
            controllers.add(exit);
            // Posting is synchronous for this subscriber, so posted is already filled when the
            // assertion runs.
            exit.get().findViewById(R.id.confirm).performClick();
            assertEquals(List.of(9999), posted);

            ActivityController<ExitActivity> again = Robolectric.buildActivity(ExitActivity.class).setup();
            controllers.add(again);
            // Cancel should finish the screen and post nothing, leaving one entry.
            again.get().findViewById(R.id.cancel).performClick();
            assertTrue(again.get().isFinishing());
            assertEquals(1, posted.size());
        } finally {
            // Runs even when an assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }
}
