/*
 * A test helper with a runnable test. launch resolves the manifest's launcher activity and drives
 * it to resumed. waitFor pumps the main looper while other threads do their work, and started
 * drains the intents an activity has launched. The start test prints the page, the focused view
 * and the deep-link source it reached; the system property "deeplink" supplies the link.
 */
package com.priterel.edu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.priterel.edu.activity.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android's launcher does and prints the screen it reached:
 * mvn -q test -Dtest=AppLauncher [-Ddeeplink='...?grade=4&from=2']
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppLauncher.TV)
public class AppLauncher {

    /** A 1920 x 1080 television. */
    public static final String TV = "w960dp-h540dp-land-television-xhdpi";

    /** The manifest's MAIN/LAUNCHER activity, created, started and resumed, with an optional deep link. */
    public static ActivityController<? extends Activity> launch(String deepLink) throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the lookup to this app's own activities.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Resolves to null when the manifest declares no MAIN/LAUNCHER activity in this package.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        // The explicit class name lets the started activity read the intent as it would after a
        // real launch.
        intent.setClassName(context, info.activityInfo.name);
        if (deepLink != null) {
            // The deep link is added after resolution, so the lookup doesn't have to match on the
            // data.
            intent.setData(Uri.parse(deepLink));
        }
        // setup runs create, start, postCreate, resume and visible, in that order.
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup();
    }

    /** Runs the main looper until the condition holds, for work that other threads hand back to it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 s. It returns quietly on timeout, so the caller
        // must assert the condition afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // Runs whatever is queued on the main looper, such as results posted back from other
            // threads.
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep lets background threads finish and post to the main looper.
            Thread.sleep(25);
        }
    }

    /** The intents with which the activity started the given screen, since this was last asked. */
    public static List<Intent> started(Activity activity, Class<?> screen) {
        List<Intent> found = new ArrayList<>();
        // Each call removes the intent it returns. Intents for other screens are drained too and
        // lost: asking for MenuActivity after a search click also drops the SearchActivity intent.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                found.add(intent);
            }
        }
        return found;
    }

    @Test
    public void start() throws Exception {
        // Without -Ddeeplink, System.getProperty returns null, so the launch has no deep link.
        ActivityController<? extends Activity> controller = launch(System.getProperty("deeplink"));
        TabMainActivity main = (TabMainActivity) controller.get();
        View focus = main.getWindow().getDecorView().findFocus();
        // getCurrentItem is zero-based, so 1 is added to print the grade.
        System.out.println("Started " + main.getClass().getSimpleName()
                + ": grade page " + (main.viewPager.getCurrentItem() + 1)
                + ", focused: " + (focus == null ? "nothing" : main.getResources().getResourceEntryName(focus.getId()))
                + ", deep link from: " + main.getDeepLinkFrom());
        // Tears the activity down in lifecycle order, so its teardown code runs at the end of the
        // test.
        controller.pause().stop().destroy();
    }
}
