package app.span;

/** A span drawn differently while it is pressed. */
public interface SelectableSpan {
    void setSelected(boolean selected);
}
