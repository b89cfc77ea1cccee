package app.boardsettings

import app.util3.Prefs

/** The file order chosen on the general settings page (file_sort): kept and shown. */
class FileSortSelectionHandler(private val section: GeneralSettingsSection) : (Any?, Any?) -> Unit {
    override fun invoke(index: Any?, text: Any?) {
        val selected = (index as Number).toInt()
        Prefs.putInt(selected, "KEY_FILE_SORT")
        section.fileSortText.text = text as CharSequence
    }
}
