package app.weights.picker;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Turns a dialog into a chooser of files starting at a directory: its list shows ".." (up), then
 * the folders, then the files that filter lets through, newest first or, with byName (the file sort setting's 1), by name.
 * A folder opens, a file closes the dialog and goes to onSelected. (The served material-dialogs file
 * chooser opens only with READ_EXTERNAL_STORAGE, which Android 13 and later never grant to an app
 * that targets them.) The plain list has no long press, so onLongClick is not applied.
 */
public final class WeightFilePicker implements Function3<MaterialDialog, Integer, CharSequence, Unit> {
    private final Function1<? super File, Boolean> filter;
    private final boolean byName;
    private final Function2<? super MaterialDialog, ? super File, Unit> onSelected;
    private File directory;
    private final List<File> entries = new ArrayList<>();

    private WeightFilePicker(File directory, Function1<? super File, Boolean> filter, boolean byName,
                             Function2<? super MaterialDialog, ? super File, Unit> onSelected) {
        this.directory = directory;
        this.filter = filter;
        this.byName = byName;
        this.onSelected = onSelected;
    }

    public static MaterialDialog show(MaterialDialog dialog, Context context, File directory, Function1<? super File, Boolean> filter,
                                      boolean byName, Function1<? super File, Boolean> onLongClick,
                                      Function2<? super MaterialDialog, ? super File, Unit> onSelected, int mask) {
        WeightFilePicker picker = new WeightFilePicker(directory, filter, byName, onSelected);
        dialog.noAutoDismiss();
        return DialogListExtKt.listItems(dialog, null, picker.list(dialog), null, false, picker);
    }

    /** Reads the current directory into entries (null first for "..") and returns the names shown. */
    private List<CharSequence> list(MaterialDialog dialog) {
        dialog.title(null, directory.getAbsolutePath());
        entries.clear();
        if (directory.getParentFile() != null) {
            entries.add(null);
        }
        File[] files = directory.listFiles();
        List<File> found = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        Comparator<File> order = byName
                ? Comparator.comparing(File::getName, String.CASE_INSENSITIVE_ORDER)
                : Comparator.comparingLong(File::lastModified).reversed();
        found.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(order));
        for (File f : found) {
            if (f.isDirectory() || filter == null || filter.invoke(f)) {
                entries.add(f);
            }
        }
        List<CharSequence> names = new ArrayList<>();
        for (File f : entries) {
            names.add(f == null ? ".." : f.isDirectory() ? f.getName() + "/" : f.getName());
        }
        return names;
    }

    @Override
    public Unit invoke(MaterialDialog dialog, Integer index, CharSequence text) {
        File picked = entries.get(index);
        if (picked == null || picked.isDirectory()) {
            directory = picked == null ? directory.getParentFile() : picked;
            DialogListExtKt.updateListItems(dialog, null, list(dialog), null, this);
        } else {
            dialog.dismiss();
            onSelected.invoke(dialog, picked);
        }
        return Unit.INSTANCE;
    }
}
