/*
 * Lets callers register lifecycle callbacks and listeners for configuration changes.
 */
package app.util4;

import android.content.res.Configuration;

import i0.LifecycleCallback;

import P.ConfigListener;

public interface ConfigurationObserver {
    void addCallback(LifecycleCallback callback);

    void addConfigCallback(ConfigListener<Configuration> listener);
}
