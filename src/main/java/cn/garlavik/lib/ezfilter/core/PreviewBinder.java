package cn.garlavik.lib.ezfilter.core;

import android.os.Handler;

import java.util.List;

import app.gl.GlFilter;
import app.gl.GlRenderer;
import app.gl.RenderTargetFilter;
import cn.garlavik.lib.ezfilter.core.environment.SurfaceFitView;

/**
 * Puts a source (the start of a render chain) and the filters in a onto a view's render pipeline.
 * Subclasses fill a with the filters and b with a Handler on the main looper.
 */
public abstract class PreviewBinder {
    public List<GlFilter> a;
    public Handler b;

    public abstract RenderTargetFilter getStartPointRender(SurfaceFitView view);

    /**
     * Clears what the view's pipeline held, starts it from this source with the filters behind it,
     * and asks the view to draw.
     */
    public GlRenderer bind(SurfaceFitView view) {
        GlRenderer pipeline = view.getRenderPipeline();
        if (pipeline != null) {
            pipeline.ready = false;
            pipeline.destroyAll();
        }
        pipeline = view.initRenderPipeline(getStartPointRender(view));
        for (GlFilter filter : a) {
            pipeline.addFilter(filter);
        }
        pipeline.ready = true;
        view.requestRender();
        return pipeline;
    }
}
