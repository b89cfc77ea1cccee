/*
 * Draws an input texture over a full-screen quad with a shader program built on first use. An
 * upstream filter calls onInputChanged with its texture; the upstream size is copied unless
 * locked, and renderFrame runs: program once, onInit after a size change, runOnDraw tasks, draw,
 * then runOnDrawEnd tasks. rotation picks one of four texture coordinate sets.
 */
package app.gl;

import app.imageutil.BoardCoords;

import android.opengl.GLES20;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

// openGL effect and texture processor
public class GlFilter implements FrameListener {

	/**
	 * vertexBuffer comes from its field initializer, which runs before this body. Vertices are in
	 * triangle strip order: bottom-left, bottom-right, top-left, top-right.
	 */
	public GlFilter() {
		// full-screen quad
		vertexBuffer.put(new float[]{
				-1.0f, -1.0f,
				1.0f, -1.0f,
				-1.0f, 1.0f,
				1.0f, 1.0f});
		vertexBuffer.position(0);
		// texture coordinates for each of the four rotations
		texCoordBuffers = new FloatBuffer[4];
		// 4 vertices x 2 floats x 4 bytes = 32 bytes, direct and native-ordered for GL. Entry 0
		// maps the texture unrotated, and each later entry turns the mapping a further quarter
		// turn.
		texCoordBuffers[0] = ByteBuffer.allocateDirect(4 * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		texCoordBuffers[0].put(new float[]{0, 0, 1, 0, 0, 1, 1, 1}).position(0);

		texCoordBuffers[1] = ByteBuffer.allocateDirect(4 * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		texCoordBuffers[1].put(new float[]{1, 0, 1, 1, 0, 0, 0, 1}).position(0);

		texCoordBuffers[2] = ByteBuffer.allocateDirect(4 * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		texCoordBuffers[2].put(new float[]{1, 1, 0, 1, 1, 0, 0, 0}).position(0);

		texCoordBuffers[3] = ByteBuffer.allocateDirect(4 * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		texCoordBuffers[3].put(new float[]{0, 1, 0, 0, 1, 1, 1, 0}).position(0);

		runOnDraw = new LinkedList<Runnable>();
		runOnDrawEnd = new LinkedList<Runnable>();
	}

	/**
	 * A subclass may replace either source before the first renderFrame, but must keep the names
	 * position, inputTextureCoordinate and inputImageTexture that initProgram and initLocations
	 * use.
	 */
	public String vertexShaderCode = "attribute vec4 position;\n" + //
			"attribute vec2 inputTextureCoordinate;\n" + //
			"varying vec2 textureCoordinate;\n" + //
			"void main() {\n" + //
			"  textureCoordinate = inputTextureCoordinate;\n" + //
			"   gl_Position = position;\n" + //
			"}\n";

	public String fragmentShaderCode = "precision mediump float;\n" + //
			"uniform sampler2D inputImageTexture;\n" + //
			"varying vec2 textureCoordinate;\n" + //
			"void main(){\n" + //
			"   gl_FragColor = texture2D(inputImageTexture,textureCoordinate);\n" + //
			"}\n"; //

	public int vertexShader;
	public int fragmentShader;
	public int program;
	public int positionAttrib;
	public int texCoordAttrib;
	public final FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(4 * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	public final FloatBuffer[] texCoordBuffers;
	public int textureUniform;
	public int rotation;
	public int width;
	public int height;
	public int inputTexture;
	public boolean initialized;
	public final LinkedList<Runnable> runOnDraw;
	public final LinkedList<Runnable> runOnDrawEnd;
	public boolean sizeLocked;

	public boolean needsUpdate;
	// 帧率统计
	public long lastFpsTime;
	public int frameCount;

	// runs and drains all queued tasks
	public static void runAll(LinkedList<Runnable> queue) {
		// Drains under the queue's monitor until empty, so tasks added while it runs are run in
		// the same pass; if one throws, the rest stay queued.
		synchronized (queue) {
			while (!queue.isEmpty()) {
				queue.poll().run();
			}
		}
	}

	/**
	 * set textureid and size and draw.
	 */
	@Override
	public final void onInputChanged(int texID, GlFilter prev) {
		inputTexture = texID;
		int w = prev.width;
		// sizeLocked, set by GlRenderer.applySize, blocks copying. Example: an unlocked 0x0 filter
		// fed by a 1280x720 source becomes 1280x720 with needsUpdate set, so onInit runs in the
		// renderFrame below.
		if (!sizeLocked && width != w) {
			width = w;
			needsUpdate = true;
		}
		int h = prev.height;
		if (!sizeLocked && height != h) {
			height = h;
			needsUpdate = true;
		}
		renderFrame();
	}

	public void bindInput() {
		bindAttributes();
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
		GLES20.glUniform1i(textureUniform, 0);
	}

	public final void bindAttributes() {
		// glVertexAttribPointer reads from the buffer's position, so both buffers are rewound; the
		// 8-byte stride is two floats.
		vertexBuffer.position(0);
		GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 2 * 4, vertexBuffer);
		GLES20.glEnableVertexAttribArray(positionAttrib);
		texCoordBuffers[rotation].position(0);
		GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 2 * 4, texCoordBuffers[rotation]);
		GLES20.glEnableVertexAttribArray(texCoordAttrib);
	}

	/**
	 * free some GL data
	 */
	public void destroy() {
		// Clearing initialized makes the next renderFrame rebuild the program; handles are zeroed
		// so a repeat call deletes nothing. inputTexture is left alone.
		initialized = false;
		if (program != 0) {
			GLES20.glDeleteProgram(program);
			program = 0;
		}
		if (vertexShader != 0) {
			GLES20.glDeleteShader(vertexShader);
			vertexShader = 0;
		}
		if (fragmentShader != 0) {
			GLES20.glDeleteShader(fragmentShader);
			fragmentShader = 0;
		}
	}

	public void draw() {
		if (inputTexture == 0)
			return;
		if (width != 0 && height != 0)
			GLES20.glViewport(0, 0, width, height);

		GLES20.glUseProgram(program);
		GLES20.glClearColor(0, 0, 0, 0);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		bindInput();
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
	}

	public void onInit() {
	}

	// compiles both shaders and links them into the program
	public void initProgram() {
		// If either source is empty no program is built and program keeps its old value, 0 at
		// first, yet locations are still looked up.
		if (!TextUtils.isEmpty(vertexShaderCode) && !TextUtils.isEmpty(fragmentShaderCode)) {
			vertexShader = BoardCoords.compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
			fragmentShader = BoardCoords.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
			String[] attributes = {"position", "inputTextureCoordinate"};
			int prog = GLES20.glCreateProgram();
			if (prog != 0) {
				GLES20.glAttachShader(prog, vertexShader);
				GLES20.glAttachShader(prog, fragmentShader);
				// Bindings take effect at link time, so they must come before glLinkProgram.
				for (int index = 0; index < 2; index++) {
					GLES20.glBindAttribLocation(prog, index, attributes[index]);
				}
				GLES20.glLinkProgram(prog);
				int[] linkStatus = new int[1];
				GLES20.glGetProgramiv(prog, GLES20.GL_LINK_STATUS, linkStatus, 0);
				// A failed link deletes the program and throws; the shader handles are already
				// stored, so destroy can free them.
				if (linkStatus[0] == 0) {
					GLES20.glDeleteProgram(prog);
					prog = 0;
				}
			}
			if (prog == 0)
				throw new RuntimeException("failed to link program.");
			program = prog;
		}
		initLocations();
	}

	public void initLocations() {
		positionAttrib = GLES20.glGetAttribLocation(program, "position");
		texCoordAttrib = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
		textureUniform = GLES20.glGetUniformLocation(program, "inputImageTexture");
	}

	public final void renderFrame() {
		if (!initialized) {
			initProgram();
			initialized = true;
		}
		if (needsUpdate)
			onInit();
		runAll(runOnDraw);
		draw();
		runAll(runOnDrawEnd);

		needsUpdate = false;
		// fps 统计
		if (lastFpsTime == 0) {
			lastFpsTime = System.currentTimeMillis();
		}
		frameCount++;
		// After 1000 ms or more since lastFpsTime the window restarts and frameCount returns to 0,
		// so it counts only frames in the current window.
		if (System.currentTimeMillis() - lastFpsTime >= 1000) {
			lastFpsTime = System.currentTimeMillis();
			frameCount = 0;
		}
	}

	public final void rotate(int rotation) {
		// normalize to a non-negative step
		while (rotation < 0)
			rotation += 4;
		// Example: rotation 2 and rotate(-1): -1 becomes 3, then (2 + 3) % 4 = 1.
		this.rotation = (this.rotation + rotation) % 4;
	}

	@Override
	public String toString() {
		return new StringBuilder().append(super.toString()).append("[").append(width).append("x").append(height).append("]").toString();
	}

}
