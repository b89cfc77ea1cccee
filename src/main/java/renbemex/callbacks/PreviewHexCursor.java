/*
 * What the colour dialog's preview (material-dialogs' PreviewFrameView) posts after setColor:
 * the hex field's cursor goes to the end of its text.
 */
package renbemex.callbacks;

import com.afollestad.materialdialogs.color.R;
import com.afollestad.materialdialogs.color.view.ObservableEditText;
import com.afollestad.materialdialogs.color.view.PreviewFrameView;

final class PreviewHexCursor {
    private PreviewHexCursor() {
    }

    static void moveToEnd(PreviewFrameView view) {
        ObservableEditText hexValueView = view.findViewById(R.id.hexValueView);
        hexValueView.setSelection(hexValueView.getTextLength());
    }
}
