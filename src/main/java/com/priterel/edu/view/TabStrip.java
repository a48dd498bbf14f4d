/*
 * A plain View that the main screen moves under the selected tab.
 */
package com.priterel.edu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The indicator under the selected tab.
 */
public class TabStrip extends View {

    public TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void moveTo(int x) {
        // x is in screen pixels; the tests expect a scaled design offset here, such as
        // ScreenUtils.scale(context, 1164) for tab five.
        setX(x);
    }
}
