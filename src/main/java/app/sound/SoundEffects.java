package app.sound;

/** The one sound player (sound.SoundEffects) under the name the duel screen's event handler (app.board.GameEventHandler) imports. */
public final class SoundEffects {
    public static final sound.SoundEffects INSTANCE = sound.SoundEffects.INSTANCE;

    private SoundEffects() {
    }
}
