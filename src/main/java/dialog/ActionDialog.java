package dialog;

/** A dialog that hands each chosen action to its callback. */
public class ActionDialog {

    public interface Action {
        void apply(ActionDialog dialog);
    }

    public interface Callback {
        void onAction(Action action, ActionDialog dialog, boolean z);
    }
}
