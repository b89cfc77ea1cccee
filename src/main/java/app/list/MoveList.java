package app.list;

import java.util.ArrayList;

/** The engine's candidate moves as a list: refilled with each analysis, redrawn as the analysis goes on. */
public class MoveList extends ItemAdapter {

    /** Redraws every row. */
    public final void refresh() {
        for (Object item : new ArrayList<>(tailItems)) {
            updateItem(item);
        }
    }
}
