/*
 * Lets an activity hand key presses to its shown page, which reports whether it used the key.
 */
package com.edu.app.base;

import android.view.KeyEvent;

/**
 * A page that takes the keys its activity hands on; returns whether it used the key.
 */
public interface KeyHandler {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
