/*
 * Callback reporting whether a download ended in SUCCESS or ERROR.
 */
package cn.bmob.v3.listener;

public interface BmobUpdateDownloadListener {
    void onDownloadReturned(Status status);

    public enum Status {
        SUCCESS, ERROR
    }
}
