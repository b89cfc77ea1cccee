/*
 * Describes a downloadable code patch read from the JSON keys version, md5 and url, and tells the
 * download layer where the file goes and whether it is already there. The local path is built from
 * the md5 value, so getFilePath and isDownloaded agree on one file per hash. isValid checks that
 * all three fields are present.
 */
package cn.garlavik.aq.module.common.patch;

import com.google.gson.annotations.SerializedName;

import cn.garlavik.aq.AhQGoApplication;

import java.io.File;

import download.Downloadable;

public final class PatchConfig implements Downloadable {

    @SerializedName("version")
    private String patchVersion;

    @SerializedName("md5")
    private String patchMd5;

    @SerializedName("url")
    private String patchUrl;

    @Override
    public final String getFilePath() {
        // Example: md5 "abc" gives <filesDir>/abc.dex in app-private storage; the context holder
        // must already hold a context when this runs.
        File file = new File(AhQGoApplication.ContextHolder.getContext().getFilesDir(), patchMd5 + ".dex");
        return file.getAbsolutePath();
    }

    // The download URL doubles as the key.
    @Override
    public final String getDownloadUrl() {
        return getUrl();
    }

    @Override
    public final String getUrl() {
        // A missing url yields an empty string rather than null, so neither getUrl nor
        // getDownloadUrl ever returns null.
        return patchUrl == null ? "" : patchUrl;
    }

    @Override
    public final boolean isDownloaded() {
        // Only existence is checked; the file's contents are not compared with the md5.
        return new File(getFilePath()).exists();
    }

    public final String getPatchMd5() {
        return this.patchMd5;
    }

    public final String getPatchVersion() {
        return this.patchVersion;
    }

    /**
     * An empty string counts as missing, just like null.
     */
    public final boolean isValid() {
        String str = this.patchUrl;
        if (str != null && str.length() != 0) {
            String str2 = this.patchVersion;
            if (str2 != null && str2.length() != 0) {
                String str3 = this.patchMd5;
                if (str3 != null && str3.length() != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
