/*
 * Drives a render chain from the surface callbacks. firstTarget feeds the RenderTargetFilter list
 * in order, and plain filters hang from the last target, or from firstTarget if the list is empty;
 * onDrawFrame renders firstTarget, and each stage passes its texture on. Filters retired by
 * queueDestroy are destroyed in onDrawFrame, Stages follow surface creation, resizing and release,
 * and ChainListeners refresh after each inserted target.
 */
package app.gl;

import app.glsource.AuxiliaryTarget;
import app.glview.Renderer;

import android.opengl.GLES20;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GlRenderer implements Renderer {
	public final float clearAlpha = 1.0f;
	public int rotationMode;
	public final ArrayList<RenderTargetFilter> targets = new ArrayList<>();
	public final ArrayList<GlFilter> filters = new ArrayList<>();
	public final ArrayList<AuxiliaryTarget> auxiliaries = new ArrayList<>();
	public final ArrayList<GlFilter> pendingDestroy = new ArrayList<>();

	public final ArrayList<Stage> stages = new ArrayList<Stage>();
	public final ArrayList<ChainListener> frameListeners = new ArrayList<ChainListener>();

	/**
	 * Volatile so a change from another thread reaches onDrawFrame; while false nothing renders
	 * and pending destroys wait.
	 */
	public volatile boolean ready;

	public int viewWidth;
	public int viewHeight;

	public RenderTargetFilter firstTarget;

	public interface ChainListener {
		void refresh();
	}

	public interface Stage {
		void create();

		void release();

		void resize();
	}

	public final void queueDestroy(GlFilter filter) {
		synchronized (pendingDestroy) {
			pendingDestroy.add(filter);
		}
	}

	/**
	 * Unhooks the filters from the last target, or from firstTarget, queues them for destruction
	 * and empties the list; without firstTarget or filters nothing happens.
	 */
	public final synchronized void detachFilters() {
		synchronized (filters) {
			if (firstTarget != null && !filters.isEmpty()) {
				if (targets.isEmpty()) {
					for (GlFilter filter : filters) {
						firstTarget.removeTarget(filter);
					}
				} else {
					RenderTargetFilter target = targets.get(targets.size() - 1);
					for (GlFilter filter : filters) {
						target.removeTarget(filter);
					}
				}
				for (GlFilter filter : filters) {
					queueDestroy(filter);
				}
				filters.clear();
			}
		}
	}

	public final void onDrawFrame(GL10 gl) {
		if (gl != null) {
			GLES20.glClearColor(0, 0, 0, clearAlpha);
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		}
		if (ready) {
			if (firstTarget != null)
				firstTarget.renderFrame();
			synchronized (pendingDestroy) {
				for (GlFilter filter : pendingDestroy) {
					if (filter != null)
						filter.destroy();
				}
				pendingDestroy.clear();
			}
		}
	}

	public final void onSurfaceChanged(GL10 gl, int width, int height) {
		viewWidth = width;
		viewHeight = height;
		// Runs before the stages resize, so filters already carry the new size.
		applySize();
		synchronized (stages) {
			for (Stage stage : stages) {
				stage.resize();
			}
		}
	}

	public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
		synchronized (stages) {
			for (Stage stage : stages) {
				stage.create();
			}
		}
	}

	public final synchronized void addFilter(GlFilter filter) {
		synchronized (filters) {
			if (!filters.contains(filter) && firstTarget != null) {
				int rotationParity = filter.rotation % 2;
				// Resetting first makes the result absolute: rotation ends as rotationMode modulo
				// 4, whatever the filter held before.
				filter.rotation = 0;
				filter.rotate(rotationMode);
				RenderTargetFilter target = null;
				if (targets.isEmpty()) {
					target = firstTarget;
				} else {
					target = targets.get(targets.size() - 1);
				}
				target.addTarget(filter);
				filters.add(filter);
				// Locks every filter, not only the new one, to the view size; before
				// onSurfaceChanged that size is 0x0, and GlFilter.draw then skips glViewport.
				applySize();
			}
		}
	}

	/**
	 * The new target is cleared of its own targets and spliced in after targets[index - 1], or
	 * after firstTarget at index 0; an index past the end appends, and the filters move onto the
	 * appended target. Example: targets [A,B] and insertTarget(1, T) relink A to T to B, giving
	 * [A,T,B]. A negative index on a non-empty list reaches targets.get(index - 1) and throws. A
	 * null or duplicate target, or no firstTarget, changes nothing and skips the listeners.
	 */
	public final synchronized void insertTarget(int index, RenderTargetFilter target) {
		synchronized (targets) {
			if (target != null && !targets.contains(target)) {
				if (firstTarget != null) {
					target.clearTargets();
					if (targets.isEmpty()) {
						firstTarget.addTarget(target);
						synchronized (filters) {
							// move non-targets to the end of this new target.
							for (GlFilter filter : filters) {
								firstTarget.removeTarget(filter);
								target.addTarget(filter);
							}
						}
					} else if (index == 0) {
						RenderTargetFilter firstExisting = targets.get(0);
						firstTarget.removeTarget(firstExisting);
						target.addTarget(firstExisting);
						firstTarget.addTarget(target);
					} else if (index > targets.size() - 1) {
						RenderTargetFilter last = targets.get(targets.size() - 1);
						last.addTarget(target);
						synchronized (filters) {
							for (GlFilter filter : filters) {
								last.removeTarget(filter);
								target.addTarget(filter);
							}
						}
					} else {
						RenderTargetFilter prev = targets.get(index - 1);
						RenderTargetFilter target2 = targets.get(index);
						prev.removeTarget(target2);
						prev.addTarget(target);
						target.addTarget(target2);
					}
					if (index > targets.size() - 1)
						targets.add(target);
					else
						targets.add(index, target);
					synchronized (frameListeners) {
						for (ChainListener listener : frameListeners) {
							listener.refresh();
						}
					}
				}
			}
		}
	}

	public final synchronized void addTarget(RenderTargetFilter target) {
		// Passing targets.size() takes the empty-list or past-the-end branch of insertTarget.
		insertTarget(targets.size(), target);
	}

	// lock every filter to the view size and mark it for update
	public final void applySize() {
		synchronized (filters) {
			for (GlFilter filter : filters) {
				int width = viewWidth;
				int height = viewHeight;
				filter.sizeLocked = true;
				filter.width = width;
				filter.height = height;
				filter.needsUpdate = true;
			}
		}
	}

	public final void destroyAll() {
		// Unlike detachFilters, this destroys at once instead of queueing; firstTarget becomes
		// null, so addFilter and insertTarget do nothing afterwards. Stages are released but kept
		// for onSurfaceCreated.
		if (firstTarget != null) {
			firstTarget.clearTargets();
			firstTarget.destroy();
		}
		firstTarget = null;
		synchronized (targets) {
			for (RenderTargetFilter target : targets) {
				target.destroy();
			}
			targets.clear();
		}
		synchronized (auxiliaries) {
			for (AuxiliaryTarget aux : auxiliaries) {
				aux.destroy();
			}
			auxiliaries.clear();
		}
		synchronized (filters) {
			for (GlFilter filter : filters) {
				filter.destroy();
			}
			filters.clear();
		}
		synchronized (stages) {
			for (Stage stage : stages) {
				stage.release();
			}
		}
	}
}
