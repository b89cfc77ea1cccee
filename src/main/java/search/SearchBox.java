/*
 * A search field: its edit text and the action that runs the search for what it holds. refresh()
 * runs the search again for the current text (after the text is cleared, for the empty query).
 */
package search;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;

public class SearchBox {
    public EditText editText;
    public Function1<String, ?> onSearch;

    public SearchBox(EditText editText, Function1<String, ?> onSearch) {
        this.editText = editText;
        this.onSearch = onSearch;
    }

    public void refresh() {
        if (onSearch != null) {
            onSearch.invoke(editText == null ? "" : editText.getText().toString());
        }
    }
}
