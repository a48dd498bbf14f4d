/*
 * Collects activities, in the order they are added, in one process-wide list.
 */
package com.priterel.edu.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's activities.
 */
public class BaseActivity {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    public static BaseActivity instance = new BaseActivity();

    public List<Activity> activities = new ArrayList<>();

    public static BaseActivity getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are kept, and nothing here removes an entry.
        activities.add(activity);
    }
}
