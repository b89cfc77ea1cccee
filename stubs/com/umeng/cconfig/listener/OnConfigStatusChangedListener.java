// Stand-in for Umeng remote config (com.umeng.umsdk cconfig), which the registry doesn't serve:
// told when new remote values were fetched and when they became active.
package com.umeng.cconfig.listener;

public interface OnConfigStatusChangedListener {
    void onFetchComplete();

    void onActiveComplete();
}
