/*
 * Extends the render environment with access to a GL renderer and a way to request a new layout.
 */
package cn.garlavik.lib.ezfilter.core.environment;

import app.gl.GlRenderer;

public interface RenderPipelineHost extends RenderEnvironment {

    GlRenderer getRenderPipeline();

    /**
     * 申请重新布局
     */
    void requestLayout();
}
