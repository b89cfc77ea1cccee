/*
 * Combines static string and logging helpers with the callback methods of three listener
 * interfaces, so one instance can act as a menu callback and as an update-download listener.
 * Neither callback reads its arguments beyond this: one releases the holder it is given, and the
 * other clears the static forced-update flag.
 */
package app.util4;

import I0.ActionMenu;

import N2.SgfNode2.Properties;

import cn.bmob.v3.listener.BmobUpdateDownloadListener;

import com.google.android.material.textfield.TextInputLayout;
import com.tencent.mm.opensdk.utils.Log;

import app.main.UpdateChecker;

public final class StringFormatter implements ActionMenu.Callback, BmobUpdateDownloadListener, TextInputLayout.e_2 {
    public static String concatWithInts(String str, int a, String mid, int b) {
        // Joins in argument order, e.g. ("a", 1, "-", 2) gives "a1-2".
        return new StringBuilder(str).append(a).append(mid).append(b).toString();
    }

    public static String concat3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static void putPair(int k3, Properties properties, String k1, int k2, String k4) {
        // The parameter order differs from the put order: k3 is stored under k1, and k2 under k4.
        properties.put(k1, k3);
        properties.put(k4, k2);
    }

    public static void logError(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        // The builder is changed in place, so the caller's builder still holds the appended
        // message after logging.
        Log.e(tag, sb.toString());
    }

    @Override
    public void onAction(ActionMenu.Holder holder, ActionMenu menu, boolean shown) {
        holder.release();
    }

    @Override
    public void onDownloadReturned(BmobUpdateDownloadListener.Status status) {
        UpdateChecker.forceUpdate = false;
    }
}
