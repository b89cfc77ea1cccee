/*
 * Builds and shows the app's modal dialogs: option prompts with up to three buttons, a share-link
 * notice, a file picker, a size-conditions editor, a live-refresh settings dialog and the
 * save-game dialog. Each show method inflates a layout and fills its views from arguments, SGF
 * properties of the game or stored preferences. Button presses go to small listener objects that
 * carry the views, callbacks and dialog they need. The "KEY_FILE_PICKER" preference picks the file
 * path: 0 runs the in-app browser inside a media-read permission request, and any other value uses
 * the system content chooser, or a save dialog without location rows. Where a confirm must not
 * close the dialog on its own, the dialog is shown first and then its positive button's click
 * listener is replaced.
 */
package app.main

import android.content.Intent
import android.content.SharedPreferences
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.MovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.browser.FileBrowser
import androidx.core.content.ContextCompat
import ui.permission.EmptyActionFour
import ui.permission.EmptyActionThree
import ui.permission.PermissionUtilsKt as PermissionUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import sgf.SgfGame
import app.span.ClickableLinkMovement
import app.span.ClickableTextSpan
import app.util2.BoardUtils
import app.util2.CacheStore
import app.util2.FileChooser
import launcher.ActivityLauncher
import app.util3.ColorNames
import app.util3.Prefs
import extensions.ViewBinder
import cn.garlavik.aq.AhQGoApplication
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.view.PlusMinusEditText
import cn.garlavik.lib.base.util.InflateUtil
import com.bumptech.glide.Glide
import com.kyleduo.switchbutton.SwitchButton
import kotlin.jvm.internal.Ref
import ui.permission.EmptyActionThree.INSTANCE as EmptyActionThree
import ui.permission.EmptyActionFour.INSTANCE as EmptyActionFour
import app.main.SgfFileFilter.INSTANCE as SgfFileFilter
import app.main.noOpOk as NoOpAction2
import app.main.noOpCancel as NoOpCancelAction
import app.main.noOpMenu as NoOpCallback
import java.io.File

object DialogHelper {
    var dialog: AlertDialog? = null

    /**
     * Shows an option dialog with no neutral button. The OK label defaults to a string resource,
     * and the empty default cancel label means no negative button, because showOptionDialog adds
     * only buttons whose labels are nonempty.
     */
    @JvmStatic
    fun showOptionDialogWithDefaults(
        activity: BaseActivity,
        title: String,
    reason: String,
    okBtnTxt: String = ColorNames.getString(2131886418),
    okBtnCallback: () -> Unit = NoOpAction2,
    cancelBtnTxt: String = "",
    cancelBtnCallback: () -> Unit = NoOpCancelAction,
    isCancelable: Boolean = true,
    ) {
        showOptionDialog(
            activity = activity,
            title = title,
            reason = reason,
            okBtnTxt = okBtnTxt,
            okBtnCallback = okBtnCallback,
            menuBtnTxt = "",
            menuBtnCallback = NoOpCallback,
            cancelBtnTxt = cancelBtnTxt,
            cancelBtnCallback = cancelBtnCallback,
            isCancelable = isCancelable,
        )
    }
    /**
     * showOptionDialogWithDefaults as Java callers with every button given call it: a null label or
     * action takes its default; [defaults] is the caller's mask of defaulted arguments, answered by the nulls.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun showOptionDialogWithDefaults(
        activity: BaseActivity,
        title: String,
        reason: String,
        okBtnTxt: String?,
        okBtnCallback: Function0<*>?,
        cancelBtnTxt: String?,
        cancelBtnCallback: Function0<*>?,
        defaults: Int
    ) = showOptionDialogWithDefaults(
        activity,
        title,
        reason,
        okBtnTxt ?: ColorNames.getString(2131886418),
        (okBtnCallback ?: NoOpAction2) as () -> Unit,
        cancelBtnTxt ?: "",
        (cancelBtnCallback ?: NoOpCancelAction) as () -> Unit
    )

    /**
     * Each of the three buttons is added only when its label is nonempty, so passing "" leaves
     * that button out and its callback is never used. With every label empty the dialog has no
     * buttons and can be left only by cancelling, which needs isCancelable true.
     */
    fun showOptionDialog(
        activity: BaseActivity,
        title: String,
        reason: String,
        okBtnTxt: String,
        okBtnCallback: () -> Unit,
        menuBtnTxt: String,
        menuBtnCallback: () -> Unit,
        cancelBtnTxt: String,
        cancelBtnCallback: () -> Unit,
        isCancelable: Boolean,
    ) {
        val dialogView = LayoutInflater.from(activity).inflate(2131492958, null, false)
        val titleTextView = dialogView.findViewById<TextView>(2131296891)
        titleTextView.text = title
        val reasonTextView = dialogView.findViewById<TextView>(2131297059)
        reasonTextView.text = reason
        // GONE rather than INVISIBLE, so an empty reason takes no space under the title.
        if (reason.isNotEmpty()) {
            reasonTextView.visibility = View.VISIBLE
        } else {
            reasonTextView.visibility = View.GONE
        }
        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogView)
        if (okBtnTxt.isNotEmpty()) {
            val okListener = OkClickListener(okBtnCallback)
            builder.setPositiveButton(okBtnTxt, okListener)
        }
        if (menuBtnTxt.isNotEmpty()) {
            val menuListener = MenuClickListener(menuBtnCallback)
            builder.setNeutralButton(menuBtnTxt, menuListener)
        }
        if (cancelBtnTxt.isNotEmpty()) {
            val cancelListener = CancelClickListener(cancelBtnCallback)
            builder.setNegativeButton(cancelBtnTxt, cancelListener)
        }
        // With false, the back key and touches outside the dialog do not dismiss it, and only a
        // button press does.
        builder.setCancelable(isCancelable)
        builder.show()
    }
// -------------------------------------------------------------------------
// showLinkDialog — shows a dialog whose text contains a clickable link
// -------------------------------------------------------------------------
    @JvmStatic
    fun showLinkDialog(
        activity: BaseActivity,
        match: String,
        controller: GameController
    ): AlertDialog {
        // Returns the shown dialog so the caller can dismiss it later.
        val dialogView = InflateUtil.inflate(
            activity,
            2131492961,
            null,
            false
        ) as View
        val matchTextView = dialogView.findViewById<TextView>(2131296663)
        matchTextView.text = match
        val linkTextView = dialogView.findViewById<TextView>(2131296664)
        // Make the highlighted part of the text bold and clickable
        val commentForShare = ColorNames.getString(2131886595)
        // A movement method routes touches to clickable spans. Without it the span set below would
        // be drawn but would ignore clicks.
        linkTextView.setMovementMethod(ClickableLinkMovement.lazyInstance.value as MovementMethod)
        val linkString = commentForShare
        val spanBuilder = SpannableString(linkString)
        val className = ContextCompat.getColor(activity, 2131099726)
        val highlightedText = ColorNames.getString(2131886349)
        // Case-insensitive search for the highlighted phrase in the full message, and both spans
        // cover startIndex up to endIndex exclusive. For example, a 5-character phrase found at
        // index 12 gets spans over 12..17.
        val startIndex =
            linkString.indexOf(highlightedText, 0, true)
        val endIndex = startIndex + highlightedText.length
        // StyleSpan(1) is Typeface.BOLD and flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
        // inserted at either edge would not take on the span.
        spanBuilder.setSpan(StyleSpan(1), startIndex, endIndex, 33)
        // The click span is drawn in the color resolved into className, and a click asks the
        // controller to share the kifu link from this activity. The clicked view argument is
        // ignored.
        spanBuilder.setSpan(
            ClickableTextSpan(className) { v ->
                controller.shareKifuLink(activity)
            },
            startIndex,
            endIndex,
            33
        )
        linkTextView.setText(spanBuilder)
        // Title
        val builder = AlertDialog.Builder(activity)
        // The title uses the same custom title layout and text id as the conditions and save
        // dialogs.
        val titleView = LayoutInflater.from(activity).inflate(2131493105, null)
        titleView.findViewById<TextView>(2131296555)
            .setText(2131886594)
        builder.setCustomTitle(titleView)
        builder.setView(dialogView)
        // A null listener still lets AlertDialog dismiss itself when OK is pressed.
        builder.setPositiveButton(2131886418, null)
        val dialog = builder.show()
        return dialog
    }

    @JvmStatic
    fun showFilePicker(activity: BaseActivity, callback: (File) -> Unit) {
        // The default is 1, so the system chooser is used unless the preference was set to 0.
        val filePicker = Prefs.getInt("KEY_FILE_PICKER", 1)
        if (filePicker == 0) {
            // The in-app browser is built only inside the lambda handed to the permission request,
            // so nothing is shown unless that request invokes it.
            PermissionUtils.requestReadMediaImages(
                activity,
                EmptyActionThree,
                EmptyActionFour,
            ) {
                val builder = MaterialDialog(activity)
                val prefs: SharedPreferences = Prefs.sharedPreferences
                // The start folder is the last load path, defaulting to
                // StorageDirs.directoryFor(3). If the saved folder no longer exists, the same
                // default directory is used instead.
                val last = Prefs.getString("KEY_LAST_LOAD_SGF_PATH", StorageDirs.directoryFor(3))
                val currentFolder = File(last)
                val fileSort = Prefs.getInt("KEY_FILE_SORT", 0)
                val file = if (!currentFolder.exists()) {
                    File(StorageDirs.directoryFor(3))
                } else {
                    currentFolder
                }

                // A sort preference of 1 means sort by name, and any other value passes false. The
                // chosen file reaches callback only through SgfPathSaver.
                FileBrowser.show(
                    parent = builder,
                    activity = activity,
                    initialFolder = file,
                    fileFilter = SgfFileFilter,
                    isByName = fileSort == 1,
                    openAction = FileSelectHandler(
                        activity,
                        builder
                    ),
                    openBiAction = SgfPathSaver(callback),
                )
                // With no owner given, the material-dialogs extension takes the dialog's context
                // as lifecycle owner, so the dialog is dismissed when that activity is destroyed.
                builder.lifecycleOwner()
                builder.show()
            }
            // Without this return the external chooser below would also be launched.
            return
        }
        // External Chooser
        val requestCode: Int =
            ActivityLauncher.nextRequestCode()
        val intentChooseFile =
            Intent(Intent.ACTION_GET_CONTENT).addCategory("android.intent.category.OPENABLE")
                .setType("*/*")
        FileChooser.start(
            activity = activity,
            intent = intentChooseFile,
            requestCode = requestCode
        ) { _, resultCode, data ->
            if (resultCode == -1) {
                // A result without a URI ends the lambda silently.
                val uri = data.data ?: return@start
                // The content URI is copied into a cache file and its path is wrapped as a File,
                // since callback takes a File and not a URI.
                val realPath: String = CacheStore.copyUriToCache(activity, uri)
                val file = File(realPath)
                callback(file)

            }
        }
    }
    /**
     * Four number pickers start from the SizeSpec's width, height, offsetX and offsetY. Width and
     * height are limited to 0..3600 and the offsets to 0..2147483646, one below Int.MAX_VALUE. The
     * square flag picks the title text and hides two rows.
     */
    fun showConditionsDialog(
        activity: BaseActivity,
        conditions: SizeSpec,
        onConfirm: (SizeSpec) -> Unit,
    ) {
        val view = InflateUtil.inflate(
            activity,
            2131492971,
            null,
            false
        ) as View
        val mainTimePicker = view.findViewById<PlusMinusEditText>(2131296847)
        mainTimePicker.number = conditions.width
        mainTimePicker.setRange(0, 3600)
        val byoYomiPeriodsPicker = view.findViewById<PlusMinusEditText>(2131296873)
        byoYomiPeriodsPicker.number = conditions.height
        byoYomiPeriodsPicker.setRange(0, 3600)
        val byoYomiTimePicker = view.findViewById<PlusMinusEditText>(2131296845)
        byoYomiTimePicker.number = conditions.offsetX
        byoYomiTimePicker.setRange(0, 2147483646)
        val byoYomiStonesPicker = view.findViewById<PlusMinusEditText>(2131296849)
        byoYomiStonesPicker.number = conditions.offsetY
        byoYomiStonesPicker.setRange(0, 2147483646)
        val title2: Int =
            if (conditions.square) {
                2131886886
            } else {
                2131886885
            }
        val thinkTimeTitle = view.findViewById<TextView>(2131296547)
        thinkTimeTitle.setText(title2)
        val byoYomiPeriodsTitle = view.findViewById<View>(2131296846)
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. byoYomiPeriodsTitle and
        // byoYomiStonesLayout are shown only when square is false.
        if (!conditions.square) {
            byoYomiPeriodsTitle.visibility = 0
        } else {
            byoYomiPeriodsTitle.visibility = 8
        }
        val byoYomiStonesLayout = view.findViewById<View>(2131296850)
        if (!conditions.square) {
            byoYomiStonesLayout.visibility = 0
        } else {
            byoYomiStonesLayout.visibility = 8
        }
        val builder = AlertDialog.Builder(activity)
        var titleView = LayoutInflater.from(activity).inflate(2131493105, null).apply {
            this.findViewById<TextView>(2131296555)
                .setText(2131886887)
        }
        builder.setCustomTitle(titleView)
        builder.setView(view)
        // Both buttons are first registered with null, because getButton returns null until show()
        // has run.
        builder.setPositiveButton(2131886418, null)
        builder.setNegativeButton(2131886373, null)
        val dialog = builder.show()
        // Replacing the listener after show() removes AlertDialog's automatic dismiss on OK, so
        // the dialog itself is passed to NumberConfirmListener along with the pickers and
        // onConfirm. Cancel keeps the default dismiss.
        var positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener(
            NumberConfirmListener (
                mainTimePicker,
                byoYomiPeriodsPicker,
                byoYomiTimePicker,
                byoYomiStonesPicker, onConfirm,
                dialog
            )
        )
    }
    @JvmStatic
    fun showRefreshIntervalDialog(activity: BaseActivity, game: SgfGame?, isDownloading: Boolean, onConfirm: (Int) -> Unit) {
        val view = InflateUtil.inflate(
            activity,
            2131492972,
            null,
            false
        ) as View
        val imageView = view.findViewById<ImageView>(2131296430)
        Glide.with(imageView).load(game).into(imageView)
        val title = view.findViewById<TextView>(2131296659)
        // "SO" is the SGF source property. A null game or a missing property gives an empty string
        // in the formatted title.
        val url = game?.getProperty("SO") ?: ""
        title.text = ColorNames.getString(2131886593, *arrayOf(url))
        // The title and refreshSection are shown only when no download is in progress.
        val isVisible: Boolean = !isDownloading
        if (isVisible) {
            title.visibility = 0
        } else {
            title.visibility = 8
        }
        val refreshSection = view.findViewById<LinearLayout>(2131296779)
        if (isVisible) {
            refreshSection.visibility = 0
        } else {
            refreshSection.visibility = 8
        }
        val saveAnalysisSwitch = view.findViewById<SwitchButton>(2131296774)
        // The switch starts checked only when a game exists and its isLevelFlag is set.
        saveAnalysisSwitch.isChecked = game != null && game.isLevelFlag
        val refreshIntervalPicker = view.findViewById<PlusMinusEditText>(2131296777)
        // The interval is limited to 3..15 and starts from the stored value, which defaults to 5.
        refreshIntervalPicker.setRange(3, 15)
        val savedInterval = Prefs.getInt("KEY_LIVE_REFRESH_INTERVAL_V2", 5)
        refreshIntervalPicker.number = savedInterval
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        // Unlike the rewired dialogs, this listener is given to the builder, so AlertDialog
        // dismisses the dialog after LiveRefreshSaveListener runs.
        builder.setPositiveButton(
            2131886418,
            LiveRefreshSaveListener (
                refreshIntervalPicker,
                onConfirm,
                saveAnalysisSwitch
            )
        )
        builder.setNegativeButton(2131886373, null)
        builder.show()
    }
    @JvmStatic
    fun showSaveGameDialog(
        activity: BaseActivity,
        game: SgfGame,
        winRateText: String,
        forcedBlackName: String?,
        forcedWhiteName: String?,
        callback: (String) -> Unit,
    ) {
        // The same preference as showFilePicker: 0 shows the full dialog with a save folder, and
        // other values show it with the location rows hidden.
        val value = Prefs.getInt("KEY_FILE_PICKER", 1)
        if (value == 0) {
            PermissionUtils.requestReadMediaImages(
                activity,
                EmptyActionThree ,
                EmptyActionFour ,
            ) {
                val view = InflateUtil.inflate(
                    activity,
                    2131492964,
                    null,
                    false
                ) as View
                val fileNameView = view.findViewById<TextView>(2131296622)
                val nameEt = view.findViewById<EditText>(2131296820)
                val blackEt = view.findViewById<EditText>(2131296407)
                val whiteEt = view.findViewById<EditText>(2131297350)
                nameEt.setText(game.getProperty("GN"))
                // Each watcher is attached after its own setText, so filling the fields does not
                // fire it, and the initial file name is built explicitly further down.
                nameEt.addTextChangedListener(GameNameWatcher (fileNameView, nameEt, blackEt, whiteEt))
                // A nonempty forced name wins, then the game's PB property, then a default string
                // resource. For example, forcedBlackName "" and PB "Alpha" give "Alpha", and a
                // null forced name with an empty PB gives the resource text.
                var blackName = if (forcedBlackName == null || forcedBlackName.isEmpty()) {
                    if (!TextUtils.isEmpty(game.getProperty("PB"))) game.getProperty("PB") else ColorNames.getString(
                        2131886193
                    )
                } else {
                    forcedBlackName
                }
                blackEt.setText(blackName)
                blackEt.addTextChangedListener(BlackNameWatcher (fileNameView, nameEt, blackEt, whiteEt))
                var whiteName = if (forcedWhiteName == null || forcedWhiteName.isEmpty()) {
                    if (!TextUtils.isEmpty(game.getProperty("PW"))) game.getProperty("PW") else ColorNames.getString(
                        2131887157
                    )
                } else {
                    forcedWhiteName
                }
                whiteEt.setText(whiteName)
                whiteEt.addTextChangedListener(WhiteNameWatcher (fileNameView, nameEt, blackEt, whiteEt))
                // toString() matters here: TextView.setText(Int) would treat the board size as a
                // string resource id.
                view.findViewById<TextView>(2131296748).setText(game.getBoardSize().toString())
                val resultView = view.findViewById<TextView>(2131297077)
                // "RE" is the SGF result property.
                resultView.text = game.getProperty("RE")
                val pathDisplay = view.findViewById<TextView>(2131296625)
                // The folder is held in a Ref.ObjectRef so FolderPickerDialogAction can replace it
                // after this method returns. The save listener reads the chosen folder from
                // pathDisplay, not from this Ref.
                val currentFolder = Ref.ObjectRef<File>()
                val preferences_saveSgfPath =
                    Prefs.getString("KEY_LAST_SAVE_SGF_PATH", StorageDirs.directoryFor(3))
                currentFolder.element = File(preferences_saveSgfPath)
                // A saved folder that no longer exists falls back to the default directory.
                if (!(currentFolder.element!!).exists()) {
                    currentFolder.element = File(StorageDirs.directoryFor(3))
                }
                // The trailing "/" keeps the shown path ready to be joined with the file name.
                pathDisplay.text = currentFolder.element!!.absolutePath + "/"
                ViewBinder.onClick(pathDisplay, FolderPickerDialogAction (activity, currentFolder, pathDisplay))
                var pathIcon: ImageView =
                    view.findViewById<ImageView>(2131296621)
                ViewBinder.onClick(
                    pathIcon,
                    ImageViewLabelAction (pathDisplay)
                )
                val name = nameEt.text.toString()
                val black = blackEt.text.toString()
                val white = whiteEt.text.toString()
                // Computed once here from the filled fields, after which the three watchers keep
                // fileNameView in step with edits.
                fileNameView.text = BoardUtils.buildFileName(winRateText, name, black, white)
                val builder = AlertDialog.Builder(activity)
                builder.setCustomTitle(
                    LayoutInflater.from(activity).inflate(2131493105, null).apply {
                        this.findViewById<TextView>(2131296555)
                            .setText(2131886433)
                    })
                builder.setView(view)
                builder.setPositiveButton(2131886432, null)
                builder.setNegativeButton(2131886373, null)
                val dialog = builder.show()
                // Same rewiring as the conditions dialog: OK no longer auto-dismisses, so
                // SaveGameClickListener gets the dialog and decides when to close it.
                val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setOnClickListener(
                    SaveGameClickListener (
                        pathDisplay,
                        fileNameView,
                        game,
                        blackEt,
                        whiteEt,
                        nameEt,
                        resultView,
                        activity,
                        dialog,
                        callback
                    )
                )
            }
            // Keeps the second dialog below from also being built.
            return
        }
        // Without the built-in file browser the save location rows are hidden
        val nameEt = InflateUtil.inflate(
            activity,
            2131492964,
            null,
            false
        ) as View
        val nameInput = nameEt.findViewById<EditText>(2131296820)
        val blackInput = nameEt.findViewById<EditText>(2131296407)
        val whiteInput = nameEt.findViewById<EditText>(2131297350)
        val fileResultLayout = nameEt.findViewById<RelativeLayout>(2131296626)
        val fileLocationLayout = nameEt.findViewById<RelativeLayout>(2131296623)
        // The file name lives in a Ref.ObjectRef so the three watchers can update it and
        // SaveAsClickListener reads its latest value at click time. It starts empty and is set
        // once all fields are filled.
        val fileName = Ref.ObjectRef<String>()
        fileName.element = ""
        nameInput.setText(game.getProperty("GN"))
        nameInput.addTextChangedListener(GameNameWatcherSaved (fileName, nameInput, blackInput, whiteInput))
        val blackName = if (forcedBlackName == null || forcedBlackName.isEmpty()) {
            if (!TextUtils.isEmpty(game.getProperty("PB"))) game.getProperty("PB") else ColorNames.getString(2131886193)
        } else {
            forcedBlackName
        }
        blackInput.setText(blackName)
        blackInput.addTextChangedListener(BlackNameWatcherSaved (fileName, nameInput, blackInput, whiteInput))
        val whiteName = if (forcedWhiteName == null || forcedWhiteName.isEmpty()) {
            if (!TextUtils.isEmpty(game.getProperty("PW"))) game.getProperty("PW") else ColorNames.getString(2131887157)
        } else {
            forcedWhiteName
        }
        whiteInput.setText(whiteName)
        whiteInput.addTextChangedListener(WhiteNameWatcherSaved (fileName, nameInput, blackInput, whiteInput))
        nameEt.findViewById<TextView>(2131296748).setText(game.getBoardSize().toString())
        val resultView = nameEt.findViewById<TextView>(2131297077)
        resultView.text = game.getProperty("RE")
        // 8 is View.GONE. The result and location rows are hidden because this path has no in-app
        // folder choice.
        fileResultLayout.setVisibility(8)
        fileLocationLayout.setVisibility(8)
        fileName.element = BoardUtils.buildFileName(winRateText, nameInput.getText().toString(), blackInput.getText()
            .toString(), whiteInput.getText().toString())
        val builder = AlertDialog.Builder(activity)
        val title = LayoutInflater.from(activity).inflate(2131493105, null).apply {
            this.findViewById<TextView>(2131296555)
                .setText(2131886433)
        }
        builder.setCustomTitle(title)
        builder.setView(nameEt)
        builder.setPositiveButton(2131886432, null)
        builder.setNegativeButton(2131886373, null)
        val dialog = builder.show()
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // Receives the fileName Ref instead of a view, since no file-name view is shown on this
        // path.
        positiveButton.setOnClickListener(
            SaveAsClickListener (
                game,
                blackInput,
                whiteInput,
                nameInput,
                resultView,
                fileName,
                activity,
                dialog,
                callback
            )
        )
    }

    /** The menu bar's save: the save dialog with the session's file name and the players' names. */
    @JvmStatic
    fun showSaveDialog(
        activity: BaseActivity,
        game: SgfGame,
        name: String?,
        forcedBlackName: String?,
        forcedWhiteName: String?,
        callback: (String) -> Unit,
    ) = showSaveGameDialog(activity, game, name ?: "", forcedBlackName, forcedWhiteName, callback)
}
