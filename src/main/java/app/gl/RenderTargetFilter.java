/*
 * Draws the inherited full-screen pass into an offscreen texture, then hands that texture to every
 * FrameListener target; a GlFilter target renders at once, so one draw call runs the whole
 * downstream chain. Texture, framebuffer and depth renderbuffer match width and height, are
 * created on first draw or again by onInit after a size change, and are freed in destroy.
 */
package app.gl;

import app.glconfig.GlConfig;

import android.opengl.GLES20;

import java.util.concurrent.CopyOnWriteArrayList;

// Filter that renders into its own framebuffer texture and passes that texture on to its targets
public class RenderTargetFilter extends GlFilter {
	/**
	 * Each target appears at most once; the synchronized blocks keep the contains-then-add check
	 * atomic.
	 */
	public final CopyOnWriteArrayList<FrameListener> targets;

	// store FBO-related object references.
	public int[] textures;
	public int[] framebuffers;
	public int[] renderbuffers;

	public RenderTargetFilter() {
		int configMode = GlConfig.mode;
		targets = new CopyOnWriteArrayList<>();
	}

	@Override
	public void destroy() {
		super.destroy();
		if (framebuffers != null) {
			GLES20.glDeleteFramebuffers(1, framebuffers, 0);
			framebuffers = null;
		}
		if (renderbuffers != null) {
			GLES20.glDeleteRenderbuffers(1, renderbuffers, 0);
			renderbuffers = null;
		}
		if (textures != null) {
			GLES20.glDeleteTextures(1, textures, 0);
			textures = null;
		}
	}

	@Override
	public void draw() {
		// While the size is still zero no buffers are made, nothing is drawn and no target is
		// notified.
		if (textures == null) {
			if (width == 0 || height == 0)
				return;
			createBuffers();
		}
		// Binding the framebuffer sends drawContent into textures[0]; unbinding returns later
		// drawing to the default framebuffer.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);

		drawContent();

		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

		synchronized (targets) {
			for (FrameListener target : targets) {
				if (target != null && textures != null && textures.length > 0)
					target.onInputChanged(textures[0], this);
			}
		}
	}

	@Override
	public final void onInit() {
		// renderFrame calls this when needsUpdate is set, so a size change rebuilds every buffer
		// at the new dimensions.
		createBuffers();
	}

	/**
	 * add next render target to the pipeline. for any particular target, there
	 * can be n filters rely on its output.
	 */
	public final void addTarget(FrameListener target) {
		synchronized (targets) {
			if (!targets.contains(target)) {
				if (target != null)
					targets.add(target);
			}
		}
	}

	public final void clearTargets() {
		synchronized (targets) {
			targets.clear();
		}
	}

	/**
	 * Old objects are deleted before new ones are generated, so repeated calls do not pile up GL
	 * names; the RGBA texture gets no pixel data. The framebuffer is left bound, which draw does
	 * again anyway.
	 */
	public final void createBuffers() {
		if (textures != null) {
			GLES20.glDeleteTextures(1, textures, 0);
			textures = null;
		}
		textures = new int[1];
		GLES20.glGenTextures(textures.length, textures, 0);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		// This is necessary for non-power-of-two textures
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
				null);
		if (framebuffers != null) {
			GLES20.glDeleteFramebuffers(1, framebuffers, 0);
			framebuffers = null;
		}
		if (renderbuffers != null) {
			// depth render buffer
			GLES20.glDeleteRenderbuffers(1, renderbuffers, 0);
			renderbuffers = null;
		}
		framebuffers = new int[1];
		renderbuffers = new int[1];
		GLES20.glGenFramebuffers(framebuffers.length, framebuffers, 0);
		GLES20.glGenRenderbuffers(renderbuffers.length, renderbuffers, 0);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[0], 0);
		// depthBuffer
		GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbuffers[0]);
		GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
		GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, renderbuffers[0]);

	}

	/**
	 * Override point for what goes into the framebuffer; the default draws the input texture.
	 */
	public void drawContent() {
		super.draw();
	}

	public final void removeTarget(GlFilter target) {
		synchronized (targets) {
			targets.remove(target);
		}
	}

	@Override
	public final String toString() {
		return super.toString() + " Targets:" + targets.size();
	}

}
