package segments

import app.guess2.ClearHighlightAction
import app.guess2.GuessFragment
import app.guess2.ImageViewNextAction
import app.guess2.ImageViewStopTimerAction
import app.guess2.PlayNextStep
import app.guess2.PlayPrevStep
import app.guess2.TextViewHighlightAction
import app.guess2.TextViewNextAction
import app.guess2.flagRef
import app.guess2.timerRef
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference

// The guess screen's (GuessNextActivity) names for its board and toolbar actions.

/** The draggable OK button: plays the highlighted point */
typealias BoardDragHandler = ClearHighlightAction

/** Shows the answer: the pro's move, with its comment */
typealias CommentaryClick = TextViewHighlightAction

/** Loads the next puzzle of the chosen level */
typealias RequestNextClick = TextViewNextAction

/** A tap on the previous button */
typealias PrevClickHandler = ImageViewNextAction

/** Letting go of the previous button: stops stepping back */
fun PlayPrevStop(hold: AtomicReference<Boolean?>, timer: AtomicReference<Timer?>, fragment: GuessFragment) =
    ImageViewStopTimerAction(hold.flagRef, timer.timerRef, fragment)

/** One step back while the previous button is held */
fun PlayPrevTask(hold: AtomicReference<Boolean?>, fragment: GuessFragment) = PlayPrevStep(hold.flagRef, fragment)

/** One step forward while the next button is held */
fun PlayNextTask(hold: AtomicReference<Boolean?>, fragment: GuessFragment) = PlayNextStep(hold.flagRef, fragment)
