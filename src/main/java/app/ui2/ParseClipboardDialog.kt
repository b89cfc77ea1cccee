/*
 * The home screen's open-from-link / pasted-text dialog (the menu bar's showParseClipboardDialog):
 * when the screen comes back with a link or SGF text on the clipboard and reading the clipboard is
 * allowed (KEY_ALLOW_READ_CLIPBOARD, on unless the user turned it off), the text is offered in an
 * editable field, once per text. OK (UrlInputClickListener) downloads the link's game or parses the
 * text, then asks about live refresh before the game opens (ParseClipboardCallback, LoadGameLambda).
 */
package app.ui2

import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.util3.Prefs
import cn.garlavik.aq.R

/** The clipboard text last offered, so that it is not offered again on every return to the screen. */
private var lastOffered: String? = null

fun SgfFileLoader.showParseClipboardDialog() {
    if (!Prefs.sharedPreferences.getBoolean("KEY_ALLOW_READ_CLIPBOARD", true)) return
    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = clipboard.primaryClip ?: return
    if (clip.itemCount == 0) return
    val clipText = clip.getItemAt(0).coerceToText(activity).toString().trim()
    // SGF text as it is (line breaks allowed after "("), else the link in a shared message
    val text = if (Regex("\\(\\s*;").containsMatchIn(clipText)) clipText else Regex("https?://\\S+").find(clipText)?.value ?: return
    if (text == lastOffered) return
    lastOffered = text
    val editText = EditText(activity)
    editText.setText(text)
    val dialog = AlertDialog.Builder(activity)
        .setTitle(R.string.open_clipboard_game)
        .setView(editText)
        .setPositiveButton(R.string.dialog_ok, null)
        .setNegativeButton(R.string.dialog_button_cancel, null)
        .show()
    // the listener closes the dialog itself once the field holds text
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(UrlInputClickListener(editText, dialog, this))
}
