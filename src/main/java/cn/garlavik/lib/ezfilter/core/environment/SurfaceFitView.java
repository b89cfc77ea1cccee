package cn.garlavik.lib.ezfilter.core.environment;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

import app.gl.GlRenderer;
import app.gl.RenderTargetFilter;

/**
 * GL surface for the camera preview, sized by a FitViewHelper to the preview's aspect ratio.
 */
public class SurfaceFitView extends GLSurfaceView implements RenderPipelineHost {

    public final FitViewHelper fitHelper = new FitViewHelper();
    public GlRenderer renderPipeline;

    public SurfaceFitView(Context context) {
        this(context, null);
    }

    public SurfaceFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleType(FitViewHelper.ScaleType scaleType) {
        fitHelper.scaleType = scaleType;
        requestLayout();
    }

    public void setAspectRatio(float aspectRatio) {
        fitHelper.aspectRatio = aspectRatio;
        requestLayout();
    }

    /**
     * 1 when the content is turned a quarter turn against the view (landscape), 0 otherwise.
     */
    public void setRotate90Degrees(int rotate90Degrees) {
        fitHelper.rotate90Degrees = rotate90Degrees;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fitHelper.calculateMeasure(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(fitHelper.measuredWidth, fitHelper.measuredHeight);
    }

    @Override
    public GlRenderer getRenderPipeline() {
        return renderPipeline;
    }

    /**
     * Makes the pipeline and hands it to the GL thread on first use (drawing on request only), then
     * sets its start.
     */
    public GlRenderer initRenderPipeline(RenderTargetFilter start) {
        if (renderPipeline == null) {
            renderPipeline = new GlRenderer();
            setEGLContextClientVersion(2);
            setRenderer(renderPipeline);
            setRenderMode(RENDERMODE_WHEN_DIRTY);
        }
        renderPipeline.firstTarget = start;
        return renderPipeline;
    }
}
