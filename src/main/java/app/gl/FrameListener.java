package app.gl;

/**
 * 接收上一级 filter 输出纹理的回调
 */
public interface FrameListener {

    /**
     * @param texture 输入纹理 id
     * @param source  产生该纹理的 filter
     */
    void onInputChanged(int texture, GlFilter source);

}
