package cn.garlavik.lib.ezfilter.core.environment;

/**
 * Where rendered frames are shown; a source with a new frame asks it to draw again.
 */
public interface RenderEnvironment {
    void requestRender();
}
