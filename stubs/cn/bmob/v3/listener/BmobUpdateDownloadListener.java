// Stand-in for the Bmob backend SDK (cn.bmob.android / io.github.bmob android-sdk), which the registry doesn't serve:
// told how an update download ended. The first commit holds the same interface at
// src/main/java/cn/bmob/v3/listener/BmobUpdateDownloadListener.java (on the staging list); this copy
// has the same members, and the pom stages stubs/ after src/main/java, so this one takes its place.
package cn.bmob.v3.listener;

public interface BmobUpdateDownloadListener {
    void onDownloadReturned(Status status);

    enum Status {
        SUCCESS, ERROR
    }
}
