/*
 * Puts the text currently shown in nameView on the system clipboard under the label "version" on a
 * long press, then confirms with a toast.
 */
package about;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.util3.ToastUtil;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.about.AboutActivity;

/** A long press on the About screen's name copies the name and version shown there. */
public final class NameLongClickListener implements View.OnLongClickListener {
    public final AboutActivity activity;

    public NameLongClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip; the copied content is whatever nameView displays at
        // the moment of the press.
        clipboard.setPrimaryClip(ClipData.newPlainText("version", activity.nameView.getText()));
        ToastUtil.showToast(activity, R.string.about_version_copied);
        // Returning true consumes the long press, so no ordinary click fires from the same touch.
        return true;
    }
}
