/*
 * Holds the main activity and starts the TV account sign-in with that activity's two listener
 * fields.
 */
package com.edu.app.util;

import com.funshion.sdk.api.FunSdk;
import com.priterel.edu.activity.TabMainActivity;

/**
 * The main screen's start-up work: signs in to the TV account with the activity's listeners.
 */
public class StartupTask {

    public TabMainActivity activity;

    public StartupTask(TabMainActivity activity) {
        this.activity = activity;
    }

    public void start() {
        // The listener fields are read when start runs, so they must already be set.
        FunSdk.funLogin(activity, activity.accountListener, activity.loginListener);
    }
}
