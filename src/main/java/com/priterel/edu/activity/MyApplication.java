/*
 * Keeps app-wide user state on the Application object and makes it reachable statically.
 */
package com.priterel.edu.activity;

import android.app.Application;

public class MyApplication extends Application {

    public static MyApplication instance;

    /** The stored user's id, "0" when nobody is stored. */
    public String userId = "0";
    /** Whether the TV account sign-in succeeded. */
    public boolean loggedIn;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until Application.onCreate runs, getInstance returns null.
        instance = this;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
