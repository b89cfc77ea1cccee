package app.list;

/** The item list a presenter binds to its RecyclerView (the move tree's branches, the engine's variations). */
public class ItemAdapter extends BaseItemAdapter {
}
