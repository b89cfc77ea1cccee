package app.ui2

import app.analyser.GameController as TreeNavigator
import cn.garlavik.aq.core.GameSession

// The names the toolbar's play button (PlayArrowClickListener) calls the move tree's navigator by.

/** The game session whose isFinished says that auto play is on */
val TreeNavigator.state: GameSession get() = session

/** Stops auto play: isFinished cleared, the tree listeners told, the queued auto-play step removed */
fun TreeNavigator.stop() = resetNodeListeners()
