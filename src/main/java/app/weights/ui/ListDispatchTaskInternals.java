/*
 * Moved out of ListDispatchTask: its default case, a callback of the TogetherAd library's ad
 * provider (BaseAdProvider.A, an obfuscated library-internal member that no served library or
 * stand-in has, and that nothing in the tree posts). It stays out of the build (staging list).
 */
package app.weights.ui;

import com.ifmvo.togetherad.core.listener.InterListener;
import com.ifmvo.togetherad.core.provider.BaseAdProvider;

final class ListDispatchTaskInternals {
    static void run(ListDispatchTask task) {
        switch (task.code) {
            default:
                BaseAdProvider.A((String) task.target, (InterListener) task.payload);
                return;
        }
    }
}
