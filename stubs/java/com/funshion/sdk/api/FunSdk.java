package com.funshion.sdk.api;

import android.app.Activity;

import c.d.a.c.c.a_2;
import c.d.a.c.c.b_2;

/**
 * Sign-in stand-in for the TV platform SDK: it signs nobody in and answers with the failure
 * callback, unless a test's own call has given it an account.
 */
public class FunSdk {

    public static final int NO_ACCOUNT = -1;

    /** Set only by a test's own call. */
    public static GameAccount account;

    public static void funLogin(Activity activity, a_2 accountListener, b_2 loginListener) {
        if (account != null) {
            loginListener.a(account);
        } else {
            loginListener.a(NO_ACCOUNT, "no TV account on this device");
        }
    }
}
