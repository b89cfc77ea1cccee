package app.guess2

import android.os.Handler
import java.util.Timer
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

// GuessNextActivity keeps the hold state of its previous and next buttons in AtomicReferences; the
// start, stop and step actions share it as the Ref.BooleanRef / Ref.ObjectRef the lambdas were
// written with. Each reference maps to one Ref, so the start, the stop and the timer task of a
// button all see the same state.

private val holdFlags = WeakHashMap<AtomicReference<Boolean?>, Ref.BooleanRef>()
private val holdTimers = WeakHashMap<AtomicReference<Timer?>, Ref.ObjectRef<Timer>>()

/** The Ref.BooleanRef shared by the actions of the button held in this reference */
val AtomicReference<Boolean?>.flagRef: Ref.BooleanRef
    get() = synchronized(holdFlags) {
        holdFlags.getOrPut(this) { Ref.BooleanRef().also { it.element = get() == true } }
    }

/** The Ref.ObjectRef of the auto-play timer of the button held in this reference */
val AtomicReference<Timer?>.timerRef: Ref.ObjectRef<Timer>
    get() = synchronized(holdTimers) {
        holdTimers.getOrPut(this) { Ref.ObjectRef<Timer>().also { it.element = get() } }
    }

fun PlayPrevStart(hold: AtomicReference<Boolean?>, timer: AtomicReference<Timer?>, fragment: GuessFragment, handler: Handler, task: PlayPrevStep) =
    PlayPrevStart(hold.flagRef, timer.timerRef, fragment, handler, task)

fun PlayNextStart(hold: AtomicReference<Boolean?>, timer: AtomicReference<Timer?>, fragment: GuessFragment, handler: Handler, task: PlayNextStep) =
    PlayNextStart(hold.flagRef, timer.timerRef, fragment, handler, task)

fun AutoPlayStop(hold: AtomicReference<Boolean?>, timer: AtomicReference<Timer?>, fragment: GuessFragment) =
    AutoPlayStop(hold.flagRef, timer.timerRef, fragment)
