package app.glview;

import android.opengl.GLSurfaceView;

/**
 * The GL view's drawing callbacks, as GlRenderer answers them.
 */
public interface Renderer extends GLSurfaceView.Renderer {
}
