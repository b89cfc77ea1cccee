package app.boardsettings

import app.util3.Prefs

/** The file picker chosen on the general settings page (file_picker_options): kept and shown. */
class FilePickerSelectionHandler(private val section: GeneralSettingsSection) : (Any?, Any?) -> Unit {
    override fun invoke(index: Any?, text: Any?) {
        val selected = (index as Number).toInt()
        Prefs.putInt(selected, "KEY_FILE_PICKER")
        section.filePickerText.text = text as CharSequence
    }
}
