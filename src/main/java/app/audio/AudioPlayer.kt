package app.audio

import android.content.Context
import sound.SoundEffects

/** The game panel's name for the app's short-sound player, SoundEffects. */
object AudioPlayer {
    @JvmStatic
    fun play(context: Context, uri: String) = SoundEffects.INSTANCE.play(context, uri)
}
