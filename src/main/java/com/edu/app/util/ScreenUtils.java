/*
 * Scales layout offsets from the 1920 px design width to the real screen width, and reads the
 * pixel width of the default display.
 */
package com.edu.app.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /**
     * Layout offsets in the code are on a 1920 px wide design.
     */
    public static final int DESIGN_WIDTH = 1920;

    /**
     * A design offset scaled to this screen's width.
     */
    public static int scale(Context context, int designValue) {
        // Multiplying before dividing keeps integer precision: 1164 on a 1280 px screen gives 1164
        // * 1280 / 1920 = 776, with any fraction cut off.
        return designValue * context.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
    }

    public static class ScreenInfo {
        public int width;

        public ScreenInfo(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            width = metrics.widthPixels;
        }
    }
}
