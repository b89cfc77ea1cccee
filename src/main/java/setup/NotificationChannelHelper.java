package setup;

/**
 * The step GameService takes before it builds its notification channel on API 26 and later. The
 * channel itself is built by channel.ChannelHelper, so nothing is left to prepare here.
 */
public final class NotificationChannelHelper {
    public static void prepare() {
    }
}
