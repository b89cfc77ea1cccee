package app.base;

import kotlin.jvm.functions.Function0;

/**
 * Dialog helpers as the count screen names them: BaseActivity's static dialogs.
 */
public final class Dialogs {
    private Dialogs() {
    }

    /** A message with OK and cancel; OK runs onOkClick (BaseActivity.showSimpleDialog). */
    public static void showSimpleDialog(BaseActivity activity, int messageRes, Function0 onOkClick) {
        BaseActivity.showSimpleDialog(activity, messageRes, onOkClick);
    }
}
