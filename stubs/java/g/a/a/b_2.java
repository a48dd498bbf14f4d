package g.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the permission helper library, which no registry serves: asks for runtime
 * permissions through the Android APIs and sorts the answers for the receivers.
 */
public class b_2 {

    /** A receiver of permission results. */
    public interface a_2 {
        /** The permissions that were denied. */
        void a(int requestCode, List<String> perms);

        /** The permissions that were granted. */
        void b(int requestCode, List<String> perms);
    }

    /** Whether every one of the permissions is granted. */
    public static boolean a(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions, first showing the rationale where Android says to. */
    public static void a(final Activity activity, String rationale, final int requestCode, final String... perms) {
        boolean explain = false;
        for (String perm : perms) {
            explain |= activity.shouldShowRequestPermissionRationale(perm);
        }
        if (!explain) {
            activity.requestPermissions(perms, requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.requestPermissions(perms, requestCode);
                    }
                })
                .show();
    }

    /** Sorts the results into granted and denied and hands them to each receiver. */
    public static void a(int requestCode, String[] perms, int[] results, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < perms.length; i++) {
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(perms[i]);
        }
        for (Object receiver : receivers) {
            if (receiver instanceof a_2) {
                if (!granted.isEmpty()) {
                    ((a_2) receiver).b(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((a_2) receiver).a(requestCode, denied);
                }
            }
        }
    }

    /** Whether one of the permissions is denied for good: Android no longer offers to explain it. */
    public static boolean a(Activity activity, List<String> perms) {
        for (String perm : perms) {
            if (!activity.shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }
}
