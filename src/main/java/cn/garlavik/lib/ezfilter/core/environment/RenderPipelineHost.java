package cn.garlavik.lib.ezfilter.core.environment;

import render.RenderEnvironment;

import pipeline.RenderPipeline;

public interface RenderPipelineHost extends RenderEnvironment {

    RenderPipeline getRenderPipeline();

    /**
     * 申请重新布局
     */
    void requestLayout();
}
