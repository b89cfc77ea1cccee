/*
 * The account half of SgfBoardLoader, moved out of it so its board-bitmap half (the list
 * thumbnails) compiles: launchEditor, which names HawkSegment, MoveTreeSegment and an obfuscated
 * library call (T6.C_2.j) that stand nowhere. Its callers (LoginInfoCoroutine, LoginResultHandler)
 * still name SgfBoardLoader.launchEditor and are staged too; this part stays out of the build (it is
 * on the pom's staging list) and goes back with them.
 */
package app.main;

import app.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SgfBoardLoaderInternals {
    public static void launchEditor(BaseActivity activity, String code, String actionLabel, Function0 positiveAction, Function0 negativeAction) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(code, "code");
        ActionWrapper actionWrapper = new ActionWrapper(positiveAction);
        LaunchJobAction launchJob = new LaunchJobAction(activity, code, null, actionLabel, positiveAction, negativeAction);
        HawkSegment hawkSegment = new HawkSegment(null, actionLabel, actionWrapper, launchJob);
        T6.C_2.j(code, new MoveTreeSegment(launchJob), hawkSegment);
    }
}
