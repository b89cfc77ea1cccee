package app.analyser;

import app.listener.BoardListener;
import sgf.SgfNode;
import cn.garlavik.aq.core.GameSession;

import java.util.ArrayList;

public final class CommentBroadcaster {
	public final GameSession game;

	public CommentBroadcaster(GameSession game) {
		this.game = game;
	}

	public final void broadcastComment(SgfNode node) {
		String comment = node.getProperty("C");
		for(BoardListener listener : game.mGameMoveTreeListeners) {
			listener.showCommentary(comment);
		}
	}

    /** The game session this manager works on (the controller reads it as session). */
    public final GameSession getSession() {
        return game;
    }
}
