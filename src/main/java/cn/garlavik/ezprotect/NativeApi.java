/*
 * Declares native methods backed by a library that the constructor loads only when no debugger is
 * attached; otherwise calls fail with UnsatisfiedLinkError unless other code has loaded it.
 */
package cn.garlavik.ezprotect;

import android.os.Debug;

public final class NativeApi {

    public final native int Il();

    public final native String iI();

    public final native String ii(String first, String second);

    public final native String il(String input);

    public final native String lI(String first, String second);

    public final native String li(String input);

    public final native String ll(String input);

    public NativeApi() {
        if (!Debug.isDebuggerConnected()) {
            // Decode the native library name before loading it
            StringBuilder sb = new StringBuilder();
            String xi = "[QDQW_";
            for (int i = 0; i < 6; i++) {
                // Each character is XORed with '0' to rebuild the library name.
                sb.append((char) (xi.charAt(i) ^ '0'));
            }
            String libName = sb.toString();
            System.loadLibrary(libName);
        }
    }
}
