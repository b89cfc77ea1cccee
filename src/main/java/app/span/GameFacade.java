package app.span;

/** A text view that redraws itself when ClickableLinkMovement presses or releases one of its spans. */
public interface GameFacade {
    void refresh();
}
