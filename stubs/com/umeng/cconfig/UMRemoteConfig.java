// Stand-in for Umeng remote config (com.umeng.umsdk cconfig), which the registry doesn't serve.
// Umeng's config service can't be had here: the remote values are read from the address that the
// setting umeng.config.url names (a JSON object of texts, such as a local server's), once per
// address. Without the setting nothing is fetched, every key answers null and the app falls back to
// its own defaults.
package com.umeng.cconfig;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    private OnConfigStatusChangedListener listener;

    private UMRemoteConfig() {}

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    private String fetchedFrom;
    private final Map<String, String> values = new HashMap<>();

    /** The remote value of key, or null when it has none (or nothing could be fetched). */
    public synchronized String getConfigValue(String key) {
        String address = System.getProperty("umeng.config.url");
        if (address == null) {
            return null;
        }
        if (!address.equals(fetchedFrom)) {
            values.clear();
            fetchedFrom = address;
            try (InputStream in = new URL(address).openStream()) {
                JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String name = keys.next();
                    values.put(name, json.getString(name));
                }
            } catch (Exception e) {
                fetchedFrom = null;
                return null;
            }
        }
        return values.get(key);
    }

    /** Makes the last fetched values active; with nothing fetched, there is nothing to activate. */
    public void activeFetchConfig() {
    }

    public void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
        this.listener = listener;
    }
}
