package app.browser

import android.content.Context
import app.weights.picker.WeightFilePicker
import com.afollestad.materialdialogs.MaterialDialog
import java.io.File

/** The in-app file browser: turns a dialog into a chooser of the files fileFilter lets through, starting at initialFolder. */
object FileBrowser {
    @Suppress("UNCHECKED_CAST")
    fun show(
        parent: MaterialDialog,
        activity: Context,
        initialFolder: File,
        fileFilter: (File) -> Any?,
        isByName: Boolean,
        openAction: (File) -> Any?,
        openBiAction: (MaterialDialog, File) -> Any?,
    ): MaterialDialog = WeightFilePicker.show(
        parent, activity, initialFolder, fileFilter as (File) -> Boolean, isByName,
        openAction as (File) -> Boolean, openBiAction as (MaterialDialog, File) -> Unit, 0
    )
}
