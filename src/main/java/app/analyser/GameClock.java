/*
 * Runs a once-per-second game clock whose counters live in the shared GameSession and are shown
 * through the session's TimeDisplay. start() creates a java.util.Timer whose task, holding this
 * clock's lock, charges each second to the side that nextPlayerColor returns (1 or -1). Depending
 * on the mode, that side then counts up, counts a fixed think time down, or steps through main
 * time and byoyomi periods, playing sounds and calling onTimeout when its last period runs out.
 * resetTimes() loads every counter from the play-mode config, reset() refills only the per-move
 * countdowns, and update() calls reset and redraws after a position change.
 */
package app.analyser;

import cn.garlavik.aq.AhQGoApplication;
import cn.garlavik.aq.core.GameConfig;
import cn.garlavik.aq.core.GameSession;
import app.listener.TimeDisplay;
import app.image.UriUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sound.SoundEffects;

import java.util.Timer;
import java.util.TimerTask;

public final class GameClock implements ClockController {

    /**
     * Shared session that holds every counter the clock reads and writes; the tick task, reset and
     * resetTimes change its counters while holding this clock's lock.
     */
    public final GameSession state;
    /**
     * Called with the side (1 or -1) whose periods ran out, on the Timer's background thread; each
     * later tick for that side repeats the call until the timer is stopped.
     */
    public final Function1<Byte, Unit> onTimeout;
    /**
     * Null while stopped, which is what isRunning reports; start() makes a new Timer each time
     * because a cancelled java.util.Timer cannot take new tasks.
     */
    public Timer timer;

    public GameClock(GameSession state, Function1<Byte, Unit> onTimeout) {
        this.state = state;
        this.onTimeout = onTimeout;
    }

    /**
     * Plays the given raw sound resource id through SoundEffects, using the application context
     * and a URI built by UriUtils.prefixedUri.
     */
    public static void speak(GameClock clock, int resId) {
        SoundEffects.INSTANCE.play(AhQGoApplication.ContextHolder.getContext(),
                UriUtils.prefixedUri(4, Integer.toString(resId)));
    }

    @Override
    public void start() {
        // Cancels any earlier timer first, so at most one tick task changes the counters.
        stop();
        timer = new Timer();
        // Ticks once per second for the side to move: main time first, then byoyomi periods.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Same lock as reset() and resetTimes(), so a tick never sees their counters
                // half-written.
                synchronized (GameClock.this) {
                // Only 1 and -1 are charged; any other value of nextPlayerColor ends the tick at
                // the turn != -1 check without counting anything.
                byte turn = state.gameRecord.nextPlayerColor();
                if (turn == 1) {
                    // winCount is side 1's elapsed seconds, counted in every mode before any
                    // branch is taken.
                    state.winCount++;
                    // Outside mode one the clock only counts up and shows the elapsed seconds.
                    if (!state.isModeOne()) {
                        TimeDisplay sc = state.scoreInfo;
                        if (sc != null) sc.onTimeDisplay((byte) 1, state.winCount);
                        return;
                    }
                    // With isPlayerBlack false, side 1 has only drawCount, loaded from
                    // mMaxThinkTime, which counts down to 0 and stays there with no timeout.
                    if (!state.isPlayerBlack()) {
                        if (state.drawCount > 0) state.drawCount--;
                        TimeDisplay sc2 = state.scoreInfo;
                        if (sc2 != null) sc2.onTimeDisplay((byte) 1, state.drawCount);
                        return;
                    }
                    GameConfig.PlayModeConfig cfg = state.gameConfig.mPlayModeConfig;
                    // An untimed player gets -1, which hides this side's display.
                    if (!cfg.mIsPlayerTimed) {
                        TimeDisplay sc3 = state.scoreInfo;
                        if (sc3 != null) {
                            sc3.onTimeDisplay((byte) 1, -1);
                        }
                        return;
                    }
                    // lossCount holds mPlayerMainTime, so a positive difference means main time is
                    // used up; with 600 s of main time, the tick that makes winCount 601 is the
                    // first byoyomi second.
                    if (state.winCount - state.lossCount > 0) {
                        if (state.undoCount > 0) {
                            // Plays while no period has been lost and the current period is still
                            // full, which is the first byoyomi second of each move until a period
                            // is used.
                            if (state.undoCount == cfg.mPlayerByoyomiCount
                                    && state.drawCount == cfg.mPlayerByoyomiTime) {
                                speak(GameClock.this, 2131820555);
                            }
                            // Final-second sounds are checked before the decrement, so the tick
                            // that finds drawCount at 11 plays its sound and leaves drawCount at
                            // 10.
                            if (state.drawCount == 11) speak(GameClock.this, 2131820550);
                            if (state.drawCount == 6) speak(GameClock.this, 2131820554);
                            if (state.drawCount == 5) speak(GameClock.this, 2131820553);
                            if (state.drawCount == 4) speak(GameClock.this, 2131820552);
                            if (state.drawCount == 3) speak(GameClock.this, 2131820551);
                            if (state.drawCount == 2) speak(GameClock.this, 2131820549);
                            // The period countdown; when it reaches 0 one period is used and
                            // drawCount refills for the next one.
                            if (state.drawCount > 0) state.drawCount--;
                            if (state.drawCount <= 0) {
                                state.undoCount--;
                                state.drawCount = cfg.mPlayerByoyomiTime;
                                // With 3 periods of 30 s, successive empty periods move undoCount
                                // from 3 to 2, then 2 to 1, and the step from 1 to 0 calls
                                // onTimeout.
                                if (state.undoCount <= 0) {
                                    speak(GameClock.this, 2131820560);
                                    onTimeout.invoke((byte) 1);
                                } else {
                                    // The number of periods used picks the sound: undoCount going
                                    // from 3 to 2 with 3 configured gives 1, and values above 4
                                    // play nothing.
                                    int divide = cfg.mPlayerByoyomiCount - state.undoCount;
                                    if (divide == 1) speak(GameClock.this, 2131820556);
                                    else if (divide == 2) speak(GameClock.this, 2131820557);
                                    else if (divide == 3) speak(GameClock.this, 2131820558);
                                    else if (divide == 4) speak(GameClock.this, 2131820559);
                                }
                            }
                        } else {
                            // Reached when byoyomi is due but undoCount is already 0 or below, for
                            // example a config with no periods, so the timeout fires at once.
                            speak(GameClock.this, 2131820560);
                            onTimeout.invoke((byte) 1);
                        }
                        // Shows the seconds left in the current period.
                        TimeDisplay sc4 = state.scoreInfo;
                        if (sc4 != null) {
                            sc4.onTimeDisplay((byte) 1, state.drawCount);
                        }
                        return;
                    }
                    // Seconds of main time left, announced at exactly 60 and 30; with 600 s of
                    // main time these fall at winCount 540 and 570.
                    int diff2 = state.lossCount - state.winCount;
                    if (diff2 == 60) speak(GameClock.this, 2131820562);
                    else if (diff2 == 30) speak(GameClock.this, 2131820561);
                    TimeDisplay sc5 = state.scoreInfo;
                    if (sc5 != null) {
                        sc5.onTimeDisplay((byte) 1, state.lossCount - state.winCount);
                    }
                    return;
                }
                // Everything below is side -1's copy of the logic above.
                if (turn != -1) {
                    return;
                }
                // Side -1 uses its own counters: redoCount for elapsed time, moveIndex for main
                // time, captureCount for periods left, and currentTurn for period or think
                // seconds.
                state.redoCount++;
                if (!state.isModeOne()) {
                    TimeDisplay sc6 = state.scoreInfo;
                    if (sc6 != null) {
                        sc6.onTimeDisplay((byte) -1, state.redoCount);
                    }
                    return;
                }
                // Here the fixed think-time countdown belongs to side -1, the mirror of side 1's
                // isPlayerBlack-false case.
                if (state.isPlayerBlack()) {
                    if (state.currentTurn > 0) state.currentTurn--;
                    TimeDisplay sc7 = state.scoreInfo;
                    if (sc7 != null) {
                        sc7.onTimeDisplay((byte) -1, state.currentTurn);
                    }
                    return;
                }
                GameConfig.PlayModeConfig cfg2 = state.gameConfig.mPlayModeConfig;
                if (!cfg2.mIsPlayerTimed) {
                    TimeDisplay sc8 = state.scoreInfo;
                    if (sc8 != null) sc8.onTimeDisplay((byte) -1, -1);
                    return;
                }
                // Same main-time test as side 1, measured against moveIndex.
                if (state.redoCount - state.moveIndex > 0) {
                    if (state.captureCount > 0) {
                        if (state.captureCount == cfg2.mPlayerByoyomiCount
                                && state.currentTurn == cfg2.mPlayerByoyomiTime) {
                            speak(GameClock.this, 2131820555);
                        }
                        if (state.currentTurn == 11) speak(GameClock.this, 2131820550);
                        if (state.currentTurn == 6) speak(GameClock.this, 2131820554);
                        if (state.currentTurn == 5) speak(GameClock.this, 2131820553);
                        if (state.currentTurn == 4) speak(GameClock.this, 2131820552);
                        if (state.currentTurn == 3) speak(GameClock.this, 2131820551);
                        if (state.currentTurn == 2) speak(GameClock.this, 2131820549);
                        if (state.currentTurn > 0) state.currentTurn--;
                        if (state.currentTurn <= 0) {
                            state.captureCount--;
                            state.currentTurn = cfg2.mPlayerByoyomiTime;
                            if (state.captureCount <= 0) {
                                speak(GameClock.this, 2131820560);
                                onTimeout.invoke((byte) -1);
                            } else {
                                int divide2 = cfg2.mPlayerByoyomiCount - state.captureCount;
                                if (divide2 == 1) speak(GameClock.this, 2131820556);
                                else if (divide2 == 2) speak(GameClock.this, 2131820557);
                                else if (divide2 == 3) speak(GameClock.this, 2131820558);
                                else if (divide2 == 4) speak(GameClock.this, 2131820559);
                            }
                        }
                    } else {
                        speak(GameClock.this, 2131820560);
                        onTimeout.invoke((byte) -1);
                    }
                    TimeDisplay sc9 = state.scoreInfo;
                    if (sc9 != null) {
                        sc9.onTimeDisplay((byte) -1, state.currentTurn);
                    }
                    return;
                }
                // Main time left for side -1, announced at 60 and 30 just as for side 1.
                int diff3 = state.moveIndex - state.redoCount;
                if (diff3 == 60) speak(GameClock.this, 2131820562);
                else if (diff3 == 30) speak(GameClock.this, 2131820561);
                TimeDisplay sc10 = state.scoreInfo;
                if (sc10 != null) {
                    sc10.onTimeDisplay((byte) -1, state.moveIndex - state.redoCount);
                }
                }
            }
        }, 1000L, 1000L);
        // Set after scheduling; stop() puts it back to 0.
        state.startTime = System.currentTimeMillis();
    }

    @Override
    public void stop() {
        // cancel() lets a tick that is already running finish, while nulling the field makes
        // isRunning false at once.
        state.startTime = 0L;
        if (timer != null) timer.cancel();
        timer = null;
    }

    @Override
    public synchronized void reset() {
        // Mode one refills only the per-move countdowns and leaves elapsed time, main time and
        // periods used alone, so a side already in byoyomi starts each move with a full
        // mPlayerByoyomiTime.
        if (state.isModeOne()) {
            if (state.isPlayerBlack()) {
                // AI 执白
                state.drawCount = state.gameConfig.mPlayModeConfig.mPlayerByoyomiTime;
                state.currentTurn = state.gameConfig.mPlayModeConfig.mMaxThinkTime;
            } else {
                // AI 执黑
                state.drawCount = state.gameConfig.mPlayModeConfig.mMaxThinkTime;
                state.currentTurn = state.gameConfig.mPlayModeConfig.mPlayerByoyomiTime;
            }
        } else {
            // Other modes keep no countdowns, so only startTime moves.
            state.startTime = System.currentTimeMillis();
        }
    }

    @Override
    public boolean isRunning() {
        return timer != null;
    }

    /**
     * Full clock setup: zeroes both elapsed counts and, in mode one, loads main time, period
     * length, period count and think time into the counters that isPlayerBlack gives to each side.
     */
    public synchronized void resetTimes() {
        state.winCount = 0;
        state.redoCount = 0;
        if (state.isModeOne()) {
            // Only the counters the tick reads for this seating are set; moveIndex and
            // captureCount stay unchanged here because side -1 then runs only the think-time
            // countdown.
            if (state.isPlayerBlack()) {
                // AI 执白
                state.lossCount = state.gameConfig.mPlayModeConfig.mPlayerMainTime;
                state.drawCount = state.gameConfig.mPlayModeConfig.mPlayerByoyomiTime;
                state.undoCount = state.gameConfig.mPlayModeConfig.mPlayerByoyomiCount;
                state.currentTurn = state.gameConfig.mPlayModeConfig.mMaxThinkTime;
            } else {
                // AI 执黑
                state.drawCount = state.gameConfig.mPlayModeConfig.mMaxThinkTime;
                state.moveIndex = state.gameConfig.mPlayModeConfig.mPlayerMainTime;
                state.currentTurn = state.gameConfig.mPlayModeConfig.mPlayerByoyomiTime;
                state.captureCount = state.gameConfig.mPlayModeConfig.mPlayerByoyomiCount;
            }
        }
        // Both displays show -1, meaning hidden, until the next tick or update().
        TimeDisplay sc = state.scoreInfo;
        if (sc != null) sc.onTimeDisplay((byte) 1, -1);
        TimeDisplay sc2 = state.scoreInfo;
        if (sc2 != null) sc2.onTimeDisplay((byte) -1, -1);
    }

    /**
     * A position changed: the move's countdowns start again (reset), and both clocks show at once
     * instead of at the next tick; -1 hides a clock that is not counted.
     */
    @Override
    public void update() {
        reset();
        TimeDisplay display = state.scoreInfo;
        // Outside mode one both sides' elapsed seconds are drawn now; in mode one the refilled
        // values appear at the next tick.
        if (display != null && !state.isModeOne()) {
            display.onTimeDisplay((byte) 1, state.winCount);
            display.onTimeDisplay((byte) -1, state.redoCount);
        }
    }

    /** In analysis mode the clock runs all the time; starts it when it is stopped. */
    @Override
    public void startAnalysing() {
        if (!isRunning()) {
            start();
        }
    }

    /** The game session this manager works on (the controller reads it as session). */
    public final GameSession getSession() {
        return state;
    }
}
