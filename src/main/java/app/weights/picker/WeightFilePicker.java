package app.weights.picker;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.files.DialogFileChooserExtKt;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Turns a dialog into a chooser of weight files starting at a directory, through the served
 * material-dialogs file chooser; a tapped file goes to onSelected. The served chooser sorts by
 * name and has no long-press, so sortByDate and onLongClick are not applied.
 */
public final class WeightFilePicker {
    public static MaterialDialog show(MaterialDialog dialog, Context context, File directory, Function1<? super File, Boolean> filter,
                                      boolean sortByDate, Function1<? super File, Boolean> onLongClick,
                                      Function2<? super MaterialDialog, ? super File, kotlin.Unit> onSelected, int mask) {
        return DialogFileChooserExtKt.fileChooser(dialog, context, directory, filter, false,
                com.afollestad.materialdialogs.files.R.string.files_default_empty_text, false, null, onSelected);
    }
}
