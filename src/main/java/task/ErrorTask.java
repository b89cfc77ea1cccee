package task;

import android.widget.CompoundButton;

import app.board.CynoNexStartSegment;

/** On the main thread, after an engine of the duel (kind 1: CynoNexStartSegment) failed: the duel stops and its switch goes off. */
public final class ErrorTask implements Runnable {
    public final int kind;
    public final Object target;

    public ErrorTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            CynoNexStartSegment segment = (CynoNexStartSegment) target;
            segment.stopDuel();
            CompoundButton switchButton = segment.switchButton;
            if (switchButton.isChecked()) {
                switchButton.setChecked(false);
            }
        }
    }
}
