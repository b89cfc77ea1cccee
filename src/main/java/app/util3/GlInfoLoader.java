/*
 * Reads strings from the current GL context into GpuInfo's static glRenderer and glVendor fields,
 * replacing null with "". It then returns the bitmap it was constructed with, unchanged.
 */
package app.util3;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class GlInfoLoader extends Lambda<Object> implements Function0<Object> {
    public final Bitmap bitmap;

    public GlInfoLoader(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }

    // Records the GL renderer and vendor strings; must run on a thread with a current GL context.
    @Override
    public final Object invoke() {
        Lazy socLazy = GpuInfo.socLazy;
        // 7937 and 7936 are the GL_RENDERER and GL_VENDOR names. glGetString returns null on
        // error, hence the "" fallbacks.
        String glGetString = GLES20.glGetString(7937);
        if (glGetString == null) {
            glGetString = "";
        }
        // isQualcommAdreno reads these fields, so its Adreno test can only pass after this has
        // run.
        GpuInfo.glRenderer = glGetString;
        String glGetString2 = GLES20.glGetString(7936);
        if (glGetString2 == null) {
            glGetString2 = "";
        }
        GpuInfo.glVendor = glGetString2;
        GLES20.glGetString(7938);
        return bitmap;
    }
}
