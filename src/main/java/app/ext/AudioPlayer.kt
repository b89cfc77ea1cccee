package app.ext

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import app.image.UriUtils

/** Plays the app's short sounds once: a raw:// uri names a raw resource, any other uri a file or content. */
object AudioPlayer {
    @JvmStatic
    fun play(context: Context, uri: String) {
        val player = if (UriUtils.isUriOfType(4, uri)) {
            MediaPlayer.create(context, UriUtils.stripUriPrefix(4, uri).toInt())
        } else {
            MediaPlayer.create(context, Uri.parse(uri))
        } ?: return
        player.setOnCompletionListener { it.release() }
        player.start()
    }
}
