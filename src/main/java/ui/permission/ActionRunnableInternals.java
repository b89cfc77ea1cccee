/*
 * The part of ActionRunnable.run that calls TogetherAd's internal static helpers
 * (BaseAdProvider.R and BaseAdProvider.H, obfuscated members the library keeps for its own
 * listeners): actions 1 and 2, which nothing in ui.permission asks for (PermissionHintHost posts
 * action 0). TogetherAd is not served by a registry and its stand-in has no such members, so this
 * part stays out of the build (it is on the pom's staging list).
 */
package ui.permission;

import com.ifmvo.togetherad.core.listener.NativeExpressListener;
import com.ifmvo.togetherad.core.listener.RewardListener;
import com.ifmvo.togetherad.core.provider.BaseAdProvider;

final class ActionRunnableInternals {
    static void run(ActionRunnable task) {
        switch (task.actionId) {
            case 1:
                BaseAdProvider.R((String) task.firstArg, (NativeExpressListener) task.secondArg, task.thirdArg);
                return;

            default:
                BaseAdProvider.H((String) task.firstArg, (RewardListener) task.secondArg, (String) task.thirdArg);
                return;
        }
    }
}
