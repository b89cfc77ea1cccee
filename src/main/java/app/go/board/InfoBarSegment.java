/*
 * A no-argument callback that reads the panel's controller and reloads it, passing whether the
 * player is on turn against the AI.
 */
package app.go.board;

import cn.garlavik.aq.core.GameController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 悔棋确认框的“确定”：悔棋（对弈中轮到玩家时连同 AI 的应手） */
public final class InfoBarSegment extends Lambda implements Function0 {
    public final BoardPanel panel;

    public InfoBarSegment(BoardPanel boardPanel) {
        super(0);
        this.panel = boardPanel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast relies on the panel's state being the GameController that BoardPanel's type
        // argument names.
        GameController controller = (GameController) this.panel.state;
        controller.reload(controller.isPlayerTurnAgainstAi());
        return Unit.INSTANCE;
    }
}
