/*
 * Checks the storage permission request and the TV account sign-in during start-up. A subclass of
 * the main screen records each call to its two permission callbacks before passing it on. The
 * sign-in tests set or clear the SDK's static account before launching, and read MyApplication's
 * loggedIn flag afterwards.
 */
package com.priterel.edu;

import android.Manifest;
import android.content.pm.PackageManager;

import com.funshion.sdk.api.FunSdk;
import com.funshion.sdk.api.GameAccount;
import com.priterel.edu.activity.MyApplication;
import com.priterel.edu.activity.TabMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppLauncher.TV)
public class PermissionSignInTest {

    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** The main screen, noting which of its permission callbacks a result reaches. */
    public static class NotingTabMainActivity extends TabMainActivity {
        /**
         * Entries are "name requestCode perms", in call order.
         */
        List<String> reached = new ArrayList<>();

        @Override
        public void a(int requestCode, List<String> perms) {
            reached.add("a " + requestCode + " " + perms);
            // Calls super, so recording leaves the activity's own handling unchanged.
            super.a(requestCode, perms);
        }

        @Override
        public void b(int requestCode, List<String> perms) {
            reached.add("b " + requestCode + " " + perms);
            super.b(requestCode, perms);
        }
    }

    ActivityController<?> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Clears the static account so a test that sets it doesn't affect the next one.
        FunSdk.account = null;
    }

    @Test
    public void launchAsksForStorageAndResultsReachTheCallbacks() {
        // Built directly from the subclass, not through AppLauncher, because the manifest's
        // launcher activity isn't this subclass.
        controller = Robolectric.buildActivity(NotingTabMainActivity.class).setup();
        NotingTabMainActivity main = (NotingTabMainActivity) controller.get();
        // The request made during start-up, read from the shadow.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);

        // A denied result is sent first, then a granted one, with the same request code.
        main.onRequestPermissionsResult(123, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        main.onRequestPermissionsResult(123, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Expects exactly one entry per result: a for the first, then b for the second.
        assertEquals(List.of("a 123 [" + STORAGE + "]", "b 123 [" + STORAGE + "]"), main.reached);
    }

    @Test
    public void grantedStorageIsNotAskedAgain() throws Exception {
        // Granted before launch, so start-up is expected to skip the request entirely.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        controller = AppLauncher.launch(null);
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
    }

    @Test
    public void signInWithoutAccountLeavesLoggedOut() throws Exception {
        controller = AppLauncher.launch(null);
        assertFalse(MyApplication.getInstance().loggedIn);
    }

    @Test
    public void signInWithAccountLogsIn() throws Exception {
        // Set before launch so it is in place when start-up signs in.
        FunSdk.account = new GameAccount();
        controller = AppLauncher.launch(null);
        assertTrue(MyApplication.getInstance().loggedIn);
    }
}
