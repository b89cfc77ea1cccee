// Stand-in for Umeng remote config (com.umeng.umsdk cconfig), which the registry doesn't serve.
// There is no remote service here: nothing is ever fetched, so every key answers null and the app
// falls back to its own defaults.
package com.umeng.cconfig;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

public final class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    private OnConfigStatusChangedListener listener;

    private UMRemoteConfig() {}

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Always null: no remote value was ever fetched. */
    public String getConfigValue(String key) {
        return null;
    }

    /** Makes the last fetched values active; with nothing fetched, there is nothing to activate. */
    public void activeFetchConfig() {
    }

    public void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
        this.listener = listener;
    }
}
