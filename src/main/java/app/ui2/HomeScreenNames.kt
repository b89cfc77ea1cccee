package app.ui2

import cn.garlavik.aq.core.GameSession
import sgf.SgfGame
import sgf.SgfNode2

/*
 * The names the home screen's menu bar and move-tree tab call the session and the game record by.
 */

/** The file the loaded game was read from and is saved to: the session's gameName. */
var GameSession.sgfName: String?
    get() = gameName
    set(value) {
        gameName = value
    }

/** The live broadcast's address the game was opened from: its UR. */
var SgfGame.title: String?
    get() = getProperty("UR")
    set(value) {
        if (value != null) setUrl(value)
    }

/** Whether the game follows a live broadcast. */
var SgfGame.markModified: Boolean
    get() = isLive()
    set(value) {
        setLive(value)
    }

/** A branch's name: its N property. */
fun SgfNode2.getName(): String = getProperty("N")
