// Stand-in for the Bmob backend SDK (cn.bmob.android / io.github.bmob android-sdk), which the registry doesn't serve:
// the statuses of an update check.
package cn.bmob.v3.update;

public final class UpdateStatus {
    public static final int Yes = 0;
    public static final int No = 1;

    private UpdateStatus() {}
}
