/*
 * Calls into material-dialogs' Kotlin extension functions (listItemsSingleChoice, input) for
 * SettingsActivity. The build unpacks AAR classes without their META-INF, so Kotlin sources do not
 * see the library's top-level functions; Java reaches them through their file classes.
 */
package app.settings;

import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MaterialDialogCalls {
  private MaterialDialogCalls() {
  }

  public static MaterialDialog listItemsSingleChoice(MaterialDialog dialog, int res, int initialSelection,
      Function3<? super MaterialDialog, ? super Integer, ? super CharSequence, Unit> selection) {
    return DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, res, null, null, initialSelection, true, 0, 0,
        selection);
  }

  public static MaterialDialog input(MaterialDialog dialog, CharSequence prefill,
      Function2<? super MaterialDialog, ? super CharSequence, Unit> callback) {
    return DialogInputExtKt.input(dialog, null, null, prefill, null, InputType.TYPE_CLASS_TEXT, null, true, false,
        callback);
  }
}
