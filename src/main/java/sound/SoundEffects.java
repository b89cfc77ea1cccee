package sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import app.image.UriUtils;

/**
 * Plays one short sound: "raw://<resource id>" (UriUtils type 4) names a raw resource, "file://..."
 * a file; anything else is not a sound and is ignored. Each sound gets its own player, released
 * when it ends.
 */
public final class SoundEffects {
    public static final SoundEffects INSTANCE = new SoundEffects();

    private SoundEffects() {
    }

    public void play(Context context, String uri) {
        MediaPlayer player;
        try {
            if (UriUtils.isUriOfType(4, uri)) {
                player = MediaPlayer.create(context, Integer.parseInt(UriUtils.stripUriPrefix(4, uri)));
            } else if (UriUtils.isUriOfType(1, uri)) {
                player = MediaPlayer.create(context, Uri.parse(uri));
            } else {
                return;
            }
        } catch (RuntimeException e) {
            // a missing resource or an unreadable file plays nothing
            e.printStackTrace();
            return;
        }
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
