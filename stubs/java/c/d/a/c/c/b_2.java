package c.d.a.c.c;

import com.funshion.sdk.api.GameAccount;

/**
 * Stand-in for the TV platform SDK's login listener.
 */
public interface b_2 {
    /** Signed in. */
    void a(GameAccount gameAccount);

    /** Sign-in failed. */
    void a(int errorCode, String errorMsg);

    void a(int errorCode);
}
