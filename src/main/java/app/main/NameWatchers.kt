package app.main

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import app.util2.BoardUtils
import kotlin.jvm.internal.Ref

/** Rebuilds the file name of the save dialog from the game name and the two player names as one of them is typed. */
class FileNameWatcher(
    private val fileNameView: TextView,
    private val nameEt: EditText,
    private val blackEt: EditText,
    private val whiteEt: EditText,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fileNameView.text = BoardUtils.buildFileName(null, nameEt.text.toString(), blackEt.text.toString(), whiteEt.text.toString())
    }
}

/** As FileNameWatcher, for the save dialog without a file name row: the name is kept in fileName. */
class SavedFileNameWatcher(
    private val fileName: Ref.ObjectRef<String>,
    private val nameEt: EditText,
    private val blackEt: EditText,
    private val whiteEt: EditText,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fileName.element = BoardUtils.buildFileName(null, nameEt.text.toString(), blackEt.text.toString(), whiteEt.text.toString())
    }
}

typealias GameNameWatcher = FileNameWatcher
typealias BlackNameWatcher = FileNameWatcher
typealias WhiteNameWatcher = FileNameWatcher
typealias GameNameWatcherSaved = SavedFileNameWatcher
typealias BlackNameWatcherSaved = SavedFileNameWatcher
typealias WhiteNameWatcherSaved = SavedFileNameWatcher
