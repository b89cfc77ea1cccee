package segment

import app.ui2.LoadMenuClickHandler
import app.ui2.ShareMenuClickHandler

/** The menu bar's first button: the "load" menu (event 2013, menu=load) — a game is opened from a file. */
typealias NewGameAction = LoadMenuClickHandler

/** The menu bar's summary button: the "save" menu (event 2013, menu=save) — the game is saved. */
typealias SummaryAction = ShareMenuClickHandler
