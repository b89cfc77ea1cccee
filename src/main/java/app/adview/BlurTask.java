/*
 * Looks up a cached bitmap by the configured key, optionally blurs it with RenderScript, and posts
 * the result to OverlayLauncher.handler as a kind 0 ActionTask that sets it as the activity's
 * window background. If the bitmap is missing, nothing is posted. If blurring is disabled, the
 * radius is out of range or RenderScript throws, the unblurred bitmap is used instead.
 */
package app.adview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import adscore.AdsGlobals;
import adscore.BlurSettings;
import app.ads.dispatch.AsyncAction;
import app.ads.dispatch.OverlayLauncher;
import app.registry.MultiTypeHandler;

import java.util.Map;

public final class BlurTask extends AsyncAction {
    public final BlurRequest request;

    public BlurTask(BlurRequest blurRequest) {
        super();
        this.request = blurRequest;
    }

    @Override
    public final void perform() {
        BitmapDrawable drawable;
        MultiTypeHandler handler = AdsGlobals.instance.imageCache;
        BlurRequest request = this.request;
        Integer bitmapKey = request.config.settings.bitmapKey;
        Context context = request.activity;
        // The image cache's target is treated as a Map from keys to bitmaps; a missing key yields
        // null and ends the task without posting.
        Map map = (Map) handler.target;
        Bitmap bitmap = (Bitmap) map.get(bitmapKey);
        if (bitmap != null) {
            BlurSettings settings = request.config.settings;
            if (!settings.enabled) {
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            } else {
                float radius = settings.radius;
                // RenderScript blur only accepts radii in (0, 25]
                if (radius <= 0.0f || radius > 25.0f) {
                    drawable = new BitmapDrawable(context.getResources(), bitmap);
                } else {
                    try {
                        // Scaling to the bitmap's own size may return the cached bitmap itself, so it
                        // is only read; output is a separate same-sized bitmap that receives the blur.
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                        Bitmap output = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.ARGB_8888);
                        RenderScript renderScript = RenderScript.create(context);
                        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                        Allocation input = Allocation.createFromBitmap(renderScript, scaled);
                        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, output);
                        blur.setRadius(radius);
                        blur.setInput(input);
                        blur.forEach(outputAllocation);
                        outputAllocation.copyTo(output);
                        input.destroy();
                        outputAllocation.destroy();
                        blur.destroy();
                        renderScript.destroy();
                        drawable = new BitmapDrawable(context.getResources(), output);
                    } catch (RuntimeException e) {
                        drawable = new BitmapDrawable(context.getResources(), bitmap);
                    }
                }
            }
            // Posting to the handler keeps the window change off this thread; ActionTask case 0
            // reaches request.activity through this task.
            OverlayLauncher.handler.post(new ActionTask(this, 0, drawable));
        }
    }
}
