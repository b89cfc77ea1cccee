// Stand-in for the Bmob backend SDK (cn.bmob.android / io.github.bmob android-sdk), which the registry doesn't serve:
// what an update check found about a newer version.
package cn.bmob.v3.update;

public class UpdateResponse {
    public String version;
    public int version_i;
    public String updateLog;
    public String path;
    public String path_md5;
    public long target_size;
}
