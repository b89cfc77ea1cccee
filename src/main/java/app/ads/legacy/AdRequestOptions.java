/*
 * Immutable set of ad request options built from a mutable builder: a caller fills the builder's
 * public fields, then passes it to the constructor, which copies each value once. Later changes to
 * the builder do not reach an instance already built, though the VideoOptions reference is shared,
 * not copied.
 */
package app.ads.legacy;

import com.google.android.gms.ads.VideoOptions;

@Deprecated
public final class AdRequestOptions {
    public final int adChoicesPlacement;
    public final boolean customMuteRequested;
    public final int imageOrientation;
    public final int mediaAspectRatio;
    public final boolean returnUrlsForImages;
    public final boolean startMuted;
    public final VideoOptions videoOptions;

    /**
     * Holds the values a request starts from; any field left untouched keeps its initial value,
     * and videoOptions stays null unless set.
     */
    public static final class RequestOptionsBuilder {
        public int adChoicesPlacement = -1;
        public boolean customMuteRequested = false;
        public int imageOrientation = 1;
        public int mediaAspectRatio = 0;
        public boolean returnUrlsForImages = false;
        public boolean startMuted = false;
        public VideoOptions videoOptions;
    }

    public AdRequestOptions(RequestOptionsBuilder requestOptionsBuilder) {
        this.returnUrlsForImages = requestOptionsBuilder.returnUrlsForImages;
        this.adChoicesPlacement = requestOptionsBuilder.adChoicesPlacement;
        this.mediaAspectRatio = requestOptionsBuilder.mediaAspectRatio;
        this.startMuted = requestOptionsBuilder.startMuted;
        this.imageOrientation = requestOptionsBuilder.imageOrientation;
        this.videoOptions = requestOptionsBuilder.videoOptions;
        this.customMuteRequested = requestOptionsBuilder.customMuteRequested;
    }
}
