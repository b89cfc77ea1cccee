/*
 * Builds, tests and strips the scheme prefixes used for image sources, and also serves as a
 * callback for action dialogs and for the Bmob update dialog and download. schemePrefix picks each
 * prefix by an int kind, and isUriOfType, stripUriPrefix and prefixedUri all go through it. The
 * remaining helpers only build strings or put two entries in a map.
 */
package app.image;

import dialog.ActionDialog;

import app.main.UpdateChecker;
import app.util3.ToastUtil;

import cn.bmob.v3.listener.BmobDialogButtonListener;
import cn.bmob.v3.listener.BmobUpdateDownloadListener;
import cn.bmob.v3.update.BmobUpdateAgent;

import java.util.HashMap;
import java.util.Locale;

public final class UriUtils implements ActionDialog.Callback, BmobDialogButtonListener, BmobUpdateDownloadListener {
    public static final boolean isUriOfType(int type, String uri) {
        // The URI is lowered with Locale.US, so the result does not depend on the device locale,
        // and the prefixes are all lower case. Kind 5 has an empty prefix and matches every URI.
        String lowerCase = uri.toLowerCase(Locale.US);
        return lowerCase.startsWith(schemePrefix(type));
    }

    public static final String stripUriPrefix(int type, String uri) {
        if (!isUriOfType(type, uri)) {
            throw new IllegalArgumentException(String.format("URI [%1$s] doesn't have expected path [%2$s]", uri, schemePrefix(type)));
        }
        return uri.substring(schemePrefix(type).length());
    }

    public static final String prefixedUri(int type, String uri) {
        return schemePrefix(type) + uri;
    }

    /** The uri of the kind (see schemePrefix) for the path: prefixedUri. */
    public static final String buildUri(int type, String path) {
        return prefixedUri(type, path);
    }

    // 1: file, 2: asset, 3: drawable, 4: raw, 5: none
    public static String schemePrefix(int type) {
        switch (type) {
            case 1:
                return "file://";
            case 2:
                return "file:///android_asset/";
            case 3:
                return "drawable://";
            case 4:
                return "raw://";
            case 5:
                return "";
            default:
                // Any kind outside 1 to 5 throws NullPointerException, which reaches every caller
                // that passes one.
                throw null;
        }
    }

    public static String appendInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static StringBuilder appendLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    @Override
    public void onAction(ActionDialog.Action action, ActionDialog dialog, boolean z) {
        // The action decides what happens to the dialog; the boolean is not read.
        action.apply(dialog);
    }

    @Override
    public void onClick(int i) {
        // A button code of 6 sets the forced-update flag and shows a toast;
        // setDialogListener(null) runs for every code.
        if (i == 6) {
            UpdateChecker.forceUpdate = true;
            ToastUtil.showToast(2131887107);
        }
        BmobUpdateAgent.setDialogListener(null);
    }

    @Override
    public void onDownloadReturned(BmobUpdateDownloadListener.Status status) {
        // Any download status clears the flag that code 6 set.
        UpdateChecker.forceUpdate = false;
    }
}
