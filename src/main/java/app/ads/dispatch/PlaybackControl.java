/*
 * Contract for an object that holds a media item's playback state as paired getters and setters.
 * It also stores string metadata by key, records events by key, gives a JSON snapshot and can
 * reset itself. Ranges and units of the numeric values are not fixed by the interface.
 */
package app.ads.dispatch;

import com.google.android.gms.internal.ads.nk;

import org.json.JSONObject;

public interface PlaybackControl {
    nk getMetadata();
    long getBufferedPosition();
    int getProgress();
    long getDuration();
    int getVolume();
    boolean isAutoPlay();
    long getTimestamp();
    boolean isMuted();
    void recordEvent(String key, String event, boolean hasContext);
    JSONObject toJson();
    void setLooping(boolean looping);
    void setVolume(int volume);
    void setMuted(boolean muted);
    void setState(int newState);
    void setTimestamp(long timestamp);
    void setDuration(long duration);
    void setProgress(int progress);
    void setBufferedPosition(long bufferedPosition);
    String getMetadataValue(String key);
    int getState();
    void setAutoPlay(boolean autoPlay);
    void setMode(int mode);
    void putMetadata(String key, String value);
    void reset();
}
