/*
 * One Runnable class carries several unrelated deferred UI updates, picked by type: refreshing the
 * winrate bar for a move node, handing a task to a helper, filling an analysis candidate list,
 * ending a pull-to-refresh with a new weights list, and two ad-provider calls. Each instance holds
 * one receiver and one argument whose real types depend on type. The casts in run() only hold when
 * the constructor gets the pair that type expects, and a mismatched pair fails with
 * ClassCastException when run.
 */
package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.garlavik.aq.module.hawkeye.EngineRegistry;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;
import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.view.WinrateBar;

import com.ifmvo.togetherad.core.listener.BannerListener;
import com.ifmvo.togetherad.core.listener.SplashListener;
import com.ifmvo.togetherad.core.provider.BaseAdProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import sgf.SgfGame;
import app.sgf.SgfMoveNode;
import sgf.SgfNode;

import app.analysis.ui.ActionFragment;
import app.analysis.ui.AnalysisState;
import app.weights.ui.SaiWeightsFragment;

public final class DelayedTask implements Runnable {

    // Selects which deferred action run() performs.
    public final /* synthetic */ int type;
    /**
     * Data the action works on: a move node, task, list or listener, depending on type.
     */
    public final /* synthetic */ Object argument;
    /**
     * Object the action acts on: a fragment, activity or info bar segment, or a String in the ad
     * cases.
     */
    public final /* synthetic */ Object receiver;

    /**
     * Fixed to type 2, which fills the fragment's candidate list from this node's analysis.
     */
    public DelayedTask(SgfMoveNode sgfNode, ActionFragment actionFragment) {
        this.type = 2;
        this.argument = sgfNode;
        this.receiver = actionFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (i) {
            case 0: {
                GameInfoBarSegment gameInfoBarSegment = (GameInfoBarSegment) obj2;
                SgfMoveNode sgfNode = (SgfMoveNode) obj;
                Intrinsics.checkNotNullParameter(gameInfoBarSegment, "this$0");
                Intrinsics.checkNotNullParameter(sgfNode, "$sgfNode");
                GameController gameController = gameInfoBarSegment.state;
                SgfGame sgfGame = gameController.gameState.boardView;
                // With no game loaded, nothing is updated.
                if (sgfGame != null) {
                    // A root node is replaced by the game object when the winrate is read. A
                    // winrate of zero or more refreshes the bar.
                    if ((sgfNode.isRoot() ? sgfGame : sgfNode).getWinrate() >= 0.0f) {
                        WinrateBar winrateBar = gameInfoBarSegment.winrateBar;
                        if (winrateBar != null) {
                            // The third argument is true only when the player side is 1.
                            winrateBar.updateWinrate(sgfGame, sgfNode, gameController.getGame().getPlayerSide() == 1);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("winrateBar");
                            throw null;
                        }
                    } else if (gameController.gameState.isSpecialMode() && !gameController.isAnalysing()) {
                        WinrateBar winrateBar2 = gameInfoBarSegment.winrateBar;
                        if (winrateBar2 != null) {
                            winrateBar2.reset();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("winrateBar");
                            throw null;
                        }
                    }
                }
                break;
            }
            case 1: {
                HawkEyeTasksActivity hawkEyeTasksActivity = (HawkEyeTasksActivity) obj2;
                HawkEyeTask hawkEyeTask = (HawkEyeTask) obj;
                int i2 = HawkEyeTasksActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(hawkEyeTasksActivity, "this$0");
                Intrinsics.checkNotNullParameter(hawkEyeTask, "$task");
                // Type 1 hands the captured task to the activity's helper.
                hawkEyeTasksActivity.helper.updateTask(hawkEyeTask);
                break;
            }
            case 2: {
                SgfMoveNode sgfNode = (SgfMoveNode) obj;
                SgfNode node = sgfNode;
                ActionFragment actionFragment = (ActionFragment) obj2;
                Intrinsics.checkNotNullParameter(node, "$sgfNode");
                Intrinsics.checkNotNullParameter(actionFragment, "this$0");
                // As in type 0, the root node is replaced by the session's game object for the
                // lookup.
                if (sgfNode.isRoot()) {
                    node = ((GameController) actionFragment.state).gameState.boardView;
                }
                if (node != null) {
                    AnalysisState state = EngineRegistry.findAnalysis(node);
                    if (state != null) {
                        // An analysis found for the node replaces the adapter's list with its
                        // analyseMoves.
                        actionFragment.adapter.setItems(state.analyseMoves, null, null);
                        break;
                    }
                }
                // a node with no analysis lists no candidates (not the last node's)
                actionFragment.adapter.setItems(java.util.Collections.emptyList(), null, null);
                break;
            }
            case 3: {
                List list = (List) obj;
                SaiWeightsFragment saiWeightsFragment = (SaiWeightsFragment) obj2;
                Intrinsics.checkNotNullParameter(saiWeightsFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                // The spinner is stopped before the list is swapped, and only once refreshLayout
                // is bound; otherwise this throws and the list is not set.
                SwipeRefreshLayout swipeRefreshLayout = saiWeightsFragment.refreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    saiWeightsFragment.adapter.setItems(list, null, null);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
            }
            // Type 4 and every type outside 0 to 4 swap roles: the receiver holds a String and the
            // argument a listener.
            case 4:
                BaseAdProvider.k((String) obj2, (BannerListener) obj);
                break;
            // Any type not matched above takes this branch, not just 5.
            default:
                BaseAdProvider.K((String) obj2, (SplashListener) obj);
                break;
        }
    }

    /**
     * Parameters arrive as receiver, type, argument, which is not the field order, so callers must
     * pass the receiver first.
     */
    public /* synthetic */ DelayedTask(Object receiver, int type, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }
}
