/*
 * Renders camera preview frames through an external texture wrapped in a SurfaceTexture. f()
 * builds the texture and SurfaceTexture and records the preview size, g() finds u_Matrix in
 * program f, b() binds the texture and uploads the current frame transform, and e() latches the
 * newest frame before the superclass runs. Every new frame triggers fitView.a(). Because b() and
 * e() dereference surfaceTexture, f() must run before them and not be undone by d().
 */
package app.camera2;

import cn.garlavik.lib.ezfilter.core.environment.RenderPipelineHost;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;

import cn.garlavik.lib.ezfilter.core.environment.SurfaceFitView;

public final class CameraTextureFilter extends app.gl.RenderTargetFilter implements SurfaceTexture.OnFrameAvailableListener {

    /**
     * Refilled from surfaceTexture on every b() call and uploaded as the 4x4 u_Matrix, hence 16
     * floats.
     */
    public final float[] transformMatrix = new float[16];
    public final RenderPipelineHost fitView;
    public SurfaceTexture surfaceTexture;

    public final Camera camera;
    public final Camera.Size previewSize;
    public int matrixLocation;

    public CameraTextureFilter(SurfaceFitView fit, Camera camera, Camera.Size size) {
        fitView = fit;
        this.camera = camera;
        previewSize = size;

        // The vertex shader extends each texture coordinate to (s, t, 1, 1), multiplies it by
        // u_Matrix and passes on xy; the fragment shader samples the external image there.
        vertexShaderCode = "uniform mat4 u_Matrix;\nattribute vec4 position;\nattribute vec2 inputTextureCoordinate;\nvarying vec2 textureCoordinate;\nvoid main() {\n   vec4 texPos = u_Matrix * vec4(inputTextureCoordinate, 1, 1);\n   textureCoordinate = texPos.xy;\n   gl_Position = position;\n}\n";
        fragmentShaderCode = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nuniform samplerExternalOES inputImageTexture;\nvarying vec2 textureCoordinate;\nvoid main() {\n   gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}\n";
    }

    // Creates the external texture and starts the camera preview on it.
    @Override
    public final void initProgram() {
        super.initProgram();
        // A texture left from an earlier f() is deleted first, and the same is done for the
        // SurfaceTexture below, so repeated calls don't leak.
        if (inputTexture != 0) {
            int[] arrayOfInt = {inputTexture};
            GLES20.glDeleteTextures(1, arrayOfInt, 0);
            inputTexture = 0;
        }
        int[] arrayOfInt = new int[1];
        GLES20.glGenTextures(1, arrayOfInt, 0);
        GLES20.glBindTexture(36197, arrayOfInt[0]);
        GLES20.glTexParameterf(36197, 10241, 9729);
        GLES20.glTexParameterf(36197, 10240, 9729);
        GLES20.glTexParameteri(36197, 10242, 33071);
        GLES20.glTexParameteri(36197, 10243, 33071);
        inputTexture = arrayOfInt[0];
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        surfaceTexture = new SurfaceTexture(inputTexture);
        surfaceTexture.setDefaultBufferSize(previewSize.width, previewSize.height);
        surfaceTexture.setOnFrameAvailableListener(this);
        // Preview errors are only printed, so the fields below are still set even when the camera
        // rejects the texture.
        try {
            Camera camera = this.camera;
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Height goes to m and width to n, the reverse of the order previewSize lists them; o and
        // q are both set true.
        int previewHeight = previewSize.height;
        int previewWidth = previewSize.width;
        sizeLocked = true;
        width = previewHeight;
        height = previewWidth;
        needsUpdate = true;
    }

    @Override
    public final void initLocations() {
        super.initLocations();
        matrixLocation = GLES20.glGetUniformLocation(program, "u_Matrix");
    }

    @Override
    public final void bindInput() {
        bindAttributes();
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(36197, inputTexture);
        GLES20.glUniform1i(textureUniform, 0);

        surfaceTexture.getTransformMatrix(transformMatrix);
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, transformMatrix, 0);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Nulling surfaceTexture and resetting l to 0 let a later f() run without releasing or
        // deleting the same objects twice.
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (inputTexture != 0) {
            GLES20.glDeleteTextures(1, new int[] {inputTexture}, 0);
            inputTexture = 0;
        }
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        fitView.requestRender();
    }

    @Override
    public final void draw() {
        try {
            // The newest frame is latched before super.e() runs; any error is printed so super.e()
            // still runs.
            surfaceTexture.updateTexImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.draw();
    }
}
