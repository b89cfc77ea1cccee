/*
 * Holds the photo page of the count screen: the screen and the path of the photo the camera handed
 * over as KEY_IMAGE, which the page decodes into its image view.
 */
package app.photocount;

import cn.garlavik.aq.module.photocount.PhotoCountActivity;

public final class PhotoPageHolder {
    public final PhotoCountActivity activity;
    public final String imagePath;

    public PhotoPageHolder(PhotoCountActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }
}
