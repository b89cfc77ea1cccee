/*
 * Runs one deferred action picked by taskType: 0 invokes a Function0, 1 dismisses the activity's
 * progress dialog, 2 runs a Runnable. Any other value gives a MoveTreeView a new
 * LinearLayoutManager and refreshes its adapter. The payload must have the type its case expects,
 * or the cast throws ClassCastException.
 */
package app.analyser;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityModule;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import cn.garlavik.lib.go.tree.MoveTreeView;

public final class TaskRunnable implements Runnable {
	public final int taskType;
	public final Object payload;

	public TaskRunnable(int taskType, Object payload) {
		this.taskType = taskType;
		this.payload = payload;
	}

	@Override
	public final void run() {
		int taskType = this.taskType;
		Object payload = this.payload;
		// The task type decides how the payload is interpreted.
		switch(taskType) {
			case 0: {
				Function0 function = (Function0)payload;
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke();
				return;
			}
			case 1: {
				ActivityModule activityModule = (ActivityModule)payload;
				Intrinsics.checkNotNullParameter(activityModule, "this$0");
				activityModule.activity.dismissProgressDialog();
				return;
			}
			case 2: {
				Runnable runnable = (Runnable)payload;
				Intrinsics.checkNotNullParameter(runnable, "$clear");
				runnable.run();
				return;
			}
			// Every taskType other than 0, 1 and 2 lands here, so the payload must be a
			// MoveTreeView.
			default: {
				MoveTreeView view = (MoveTreeView)payload;
				view.getContext();
				view.setLayoutManager(new LinearLayoutManager(view.getContext()));
				view.adapter.notifyDataSetChanged();
				return;
			}
		}
	}
}
