package app.binding;

/**
 * What AttachCallback and DetachCallback keep of a RecyclerBinder.bind call; AdapterBinding is
 * the only kind.
 */
public interface BindingState {
}
