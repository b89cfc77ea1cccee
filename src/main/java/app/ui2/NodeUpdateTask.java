package app.ui2;

/**
 * UiUpdateRunnable under the name the AI-similarity panel posts it by: kind 1 fills a
 * SimilarFragment's charts with the game's main line and refreshes its title.
 */
public final class NodeUpdateTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public NodeUpdateTask(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        new UiUpdateRunnable(target, kind, value).run();
    }
}
