/*
 * Row holder for one analysis task in the tasks list. bindView looks up the row's child views
 * once, and bindData attaches the thumbnail request and click handlers for a task. bindTaskInfo
 * fills in the texts and then calls updateActionState, which sets the progress text, action button
 * and menu icon from the task's analysis state. findViewById returns null for an id the inflated
 * layout lacks, so every view field may be null and each use is guarded. bindView must run before
 * the other methods, or every field is still null and nothing is shown.
 */
package app.hawkeye.report;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import extensions.ViewBinder;
import app.ui4.ItemHolder;
import app.util2.Format;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;
import com.bumptech.glide.Glide;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskViewHolder implements ItemHolder<HawkEyeTask> {
    /**
     * Deletes a task along with its stored files. It is kept on this holder, which is handed to
     * the row's click handlers.
     */
    public final Function1<HawkEyeTask, Unit> onDelete;
    /**
     * Detaches a task and drops it from the list without deleting any files.
     */
    public final Function1<HawkEyeTask, Unit> onRemove;

    public TextView nameView;
    public TextView blackNameView;
    public TextView whiteNameView;
    public TextView resultView;
    public TextView dateView;
    public ImageView thumbnail;
    public Button actionButton;
    public TextView progressView;
    public ImageView playIcon;
    public ImageView menuIcon;

    public TaskViewHolder(DeleteTaskCallback onDelete, RemoveTaskCallback onRemove) {
        this.onDelete = onDelete;
        this.onRemove = onRemove;
    }

    @Override
    public int layoutId() {
        return R.layout.list_hawkeye;
    }

    @Override
    public void bindView(View root) {
        nameView = root.findViewById(R.id.name);
        thumbnail = root.findViewById(R.id.thumbnail);
        blackNameView = root.findViewById(R.id.name_black);
        whiteNameView = root.findViewById(R.id.name_white);
        progressView = root.findViewById(R.id.progress);
        resultView = root.findViewById(R.id.result);
        dateView = root.findViewById(R.id.date);
        actionButton = root.findViewById(R.id.action);
        playIcon = root.findViewById(R.id.play);
        menuIcon = root.findViewById(R.id.menu);
    }

    @Override
    public void bindData(int position, Object data) { HawkEyeTask task = (HawkEyeTask) data;
        if (thumbnail != null) {
            Glide.with(thumbnail)
                    .load(task)
                    .listener(new TaskImageLoadListener(task, this))
                    .into(thumbnail);
        }

        if (actionButton != null) {
            // Each handler receives the task and this holder, giving it access to the holder's
            // views and callbacks.
            ViewBinder.onClick(actionButton, new TaskActionClick(task, this));
        }
        if (playIcon != null) {
            ViewBinder.onClick(playIcon, new ShowGameNameDialogAction(task, this));
        }
        if (menuIcon != null) {
            ViewBinder.onClick(menuIcon, new ShowTaskHintDialogAction(task, this));
        }
    }

    /**
     * Static helper that takes the holder explicitly. It ends with updateActionState, so one call
     * refreshes both the row's texts and its controls.
     */
    public static void bindTaskInfo(HawkEyeTask task, TaskViewHolder holder) {
        // Line breaks are stripped so the names stay on a single line
        if (holder.nameView != null) {
            String gameName = task.getGameName();
            // For example, a game name "Round 1\r\nFinal" is shown as "Round 1Final", because
            // breaks are removed rather than turned into spaces. A null name leaves the view with
            // empty text.
            holder.nameView.setText(gameName != null ? kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(gameName, "\n", "", false), "\r", "", false) : null);
        }

        if (holder.blackNameView != null) {
            String blackName = task.getBlackName();
            holder.blackNameView.setText(blackName != null ? kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(blackName, "\n", "", false), "\r", "", false) : null);
        }

        if (holder.whiteNameView != null) {
            String whiteName = task.getWhiteName();
            holder.whiteNameView.setText(whiteName != null ? kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(whiteName, "\n", "", false), "\r", "", false) : null);
        }

        if (holder.resultView != null) {
            String result = task.getResult();
            // A null or empty result hides the view. The text is still set below, so the view
            // never keeps an earlier task's result.
            if (result == null || result.length() == 0) {
                holder.resultView.setVisibility(View.GONE);
            } else {
                holder.resultView.setVisibility(View.VISIBLE);
            }
        }
        if (holder.resultView != null) {
            holder.resultView.setText(task.getResult());
        }

        if (holder.dateView != null) {
            String date = task.getDate();
            if (date == null || date.length() == 0) {
                holder.dateView.setVisibility(View.GONE);
            } else {
                holder.dateView.setVisibility(View.VISIBLE);
            }
        }
        if (holder.dateView != null) {
            holder.dateView.setText(task.getDate());
        }

        holder.updateActionState(task);
    }

    /**
     * Progress shows only while the task is not analysed. The button's label and enabled state,
     * and the menu's visibility, come from the first matching state in this order: analysed, no
     * analyser, connected, suspended and not connecting, else waiting. An analysed task therefore
     * always offers its report, whatever its analyser flags say.
     */
    public void updateActionState(HawkEyeTask task) {
        if (task.isAnalysed()) {
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
        } else {
            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
            if (progressView != null) {
                // getProgress is scaled by 100 before formatting, so a progress of 0.5 is passed
                // as 50 and the text ends with a percent sign.
                progressView.setText(Format.formatFloat(task.getProgress() * 100, 2) + "%");
            }
        }

        if (task.isAnalysed()) {
            if (actionButton != null) {
                actionButton.setEnabled(true);
            }
            if (actionButton != null) {
                actionButton.setText(R.string.action_view_report);
            }
            // Only an analysed task shows the menu icon; every other branch hides it.
            if (menuIcon != null) {
                menuIcon.setVisibility(View.VISIBLE);
            }
            return;
        }

        // A task without an analyser can still be acted on, because the enabled button offers to
        // rebind it.
        if (task.isAnalyserNull()) {
            if (actionButton != null) {
                actionButton.setEnabled(true);
            }
            if (actionButton != null) {
                actionButton.setText(R.string.action_rebind);
            }
            if (menuIcon != null) {
                menuIcon.setVisibility(View.GONE);
            }
            return;
        }

        if (task.isAnalyserConnected()) {
            if (actionButton != null) {
                actionButton.setEnabled(true);
            }
            // With a connected analyser, the button reads pause while analysis is running and run
            // otherwise.
            if (task.isAnalysing()) {
                if (actionButton != null) {
                    actionButton.setText(R.string.action_pause);
                }
            } else {
                if (actionButton != null) {
                    actionButton.setText(R.string.action_run);
                }
            }
            if (menuIcon != null) {
                menuIcon.setVisibility(View.GONE);
            }
            return;
        }

        // A suspended analyser that is not already connecting offers a reconnect. A suspended one
        // that is connecting falls through to the waiting state below.
        if (task.isAnalyserSuspend() && !task.isAnalyserConnecting()) {
            if (actionButton != null) {
                actionButton.setEnabled(true);
            }
            if (actionButton != null) {
                actionButton.setText(R.string.action_reconnect);
            }
            if (menuIcon != null) {
                menuIcon.setVisibility(View.GONE);
            }
            return;
        }

        // Analyser is still connecting: the action is not available yet
        if (actionButton != null) {
            actionButton.setEnabled(false);
        }
        if (actionButton != null) {
            actionButton.setText(R.string.action_wait);
        }
        if (menuIcon != null) {
            menuIcon.setVisibility(View.GONE);
        }
    }
}
