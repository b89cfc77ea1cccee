package app.list;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine log lines a log tab holds; items are the lines themselves, which the tab trims as
 * the log grows.
 */
public class LogList extends RealExtendableDataSource<Object> {
    public final List<Object> items;

    public LogList() {
        this(new ArrayList<>());
    }

    private LogList(List<Object> items) {
        super(items);
        this.items = items;
    }
}
