/*
 * Bundles several unrelated posted actions in one Runnable, chosen by kind: a report message
 * dialog, a win-rate bar refresh, a weight update, a weight list refresh, creation of an offscreen
 * EGL surface for a bitmap, and three BaseAdProvider calls. Target and payload are untyped and
 * cast per kind, so a caller must pair each kind with matching types or run throws
 * ClassCastException. The second constructor fills the same two fields for the listener-based
 * kinds.
 */
package app.hawkeye.report;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.hawkeye.HawkEyeReportActivity;
import cn.garlavik.aq.module.weight.EngineWeight;
import cn.garlavik.aq.view.WinrateBar;

import com.ifmvo.togetherad.core.listener.BannerListener;
import com.ifmvo.togetherad.core.listener.BaseListener;
import com.ifmvo.togetherad.core.listener.FullVideoListener;
import com.ifmvo.togetherad.core.listener.RewardListener;
import com.ifmvo.togetherad.core.provider.BaseAdProvider;

import java.util.HashMap;
import java.util.List;

import app.egl.EglEnvironment;
import app.analysis.ui.InfoPanelPresenter;
import app.render.OffscreenRenderer;
import app.weights.ui.RecommendKataFragment;
import app.weights.ui.WeightListFragment;
import sgf.SgfGame;
import sgf.SgfNode;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiActionRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Matches the casts in kinds 5, 6 and the default, which read the payload as a String and the
     * target as a listener.
     */
    public MultiActionRunnable(String str, BaseListener baseListener, int i) {
        this.kind = i;
        this.payload = str;
        this.target = baseListener;
    }

    @Override
    public final void run() {
        // Used only by kind 1 as the side-to-move flag.
        boolean z = true;
        int i2 = this.kind;
        // In kind 4 this stays null when the renderer has no environment, so the bitmap is then
        // mapped to null.
        EglEnvironment.Surface surface = null;
        Object obj = this.target;
        Object obj2 = this.payload;
        switch (i2) {
            case 0:
                HawkEyeReportActivity hawkEyeReportActivity = (HawkEyeReportActivity) obj;
                String str = (String) obj2;
                int[] titleResIds = HawkEyeReportActivity.TITLE_RES_IDS;
                Intrinsics.checkNotNullParameter(hawkEyeReportActivity, "this$0");
                // The payload string is formatted into the message resource and shown together
                // with a second resource string.
                String string = hawkEyeReportActivity.getString(2131886410, str);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                hawkEyeReportActivity.showMessageDialog(string, hawkEyeReportActivity.getString(2131886418));
                return;
            case 1:
                InfoPanelPresenter infoPanelPresenter = (InfoPanelPresenter) obj;
                SgfNode sgfNode = (SgfNode) obj2;
                Intrinsics.checkNotNullParameter(infoPanelPresenter, "this$0");
                Intrinsics.checkNotNullParameter(sgfNode, "$sgfNode");
                GameController gameController = infoPanelPresenter.gameController;
                SgfGame sgfGame = gameController.gameState.sgfGame;
                // Without an SGF game, the bar is left untouched.
                if (sgfGame != null) {
                    // The root node takes its score from the game itself.
                    if ((sgfNode.isRoot() ? sgfGame : sgfNode).getScore() >= 0.0f) {
                        WinrateBar winrateBar = infoPanelPresenter.winrateBar;
                        // winrateBar is a late-initialized property; reaching it before it is set
                        // throws UninitializedPropertyAccessException.
                        if (winrateBar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("winrateBar");
                            throw null;
                        }
                        // The flag is true only when getColorToPlay returns 1. A score of exactly
                        // 0.0 passes the check above and updates the bar.
                        winrateBar.updateWinrate(sgfGame, sgfNode, gameController.getGame().getColorToPlay() != 1 ? false : z);
                        return;
                    } else if (!gameController.gameState.isLoaded() || gameController.isAnalysing()) {
                        return;
                    } else {
                        WinrateBar winrateBar2 = infoPanelPresenter.winrateBar;
                        if (winrateBar2 != null) {
                            winrateBar2.reset();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("winrateBar");
                            throw null;
                        }
                    }
                } else {
                    return;
                }
            case 2:
                RecommendKataFragment recommendKataFragment = (RecommendKataFragment) obj;
                EngineWeight engineWeight = (EngineWeight) obj2;
                int initialIndex = RecommendKataFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(recommendKataFragment, "this$0");
                Intrinsics.checkNotNullParameter(engineWeight, "$task");
                recommendKataFragment.adapter.updateWeight(engineWeight);
                return;
            case 3:
                WeightListFragment weightListFragment = (WeightListFragment) obj;
                List list = (List) obj2;
                Intrinsics.checkNotNullParameter(weightListFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                SwipeRefreshLayout swipeRefreshLayout = weightListFragment.refreshLayout;
                // The refresh indicator is stopped before the new list is applied; if
                // refreshLayout is unset, the call throws and the list is not updated.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    weightListFragment.weightAdapter.setItems(list, null, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                throw null;
            case 4:
                OffscreenRenderer offscreenRenderer = (OffscreenRenderer) obj;
                Bitmap bitmap = (Bitmap) obj2;
                Intrinsics.checkNotNullParameter(offscreenRenderer, "this$0");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                // The map is keyed by the bitmap itself, and each surface is sized to its bitmap;
                // for example, a 512x512 bitmap gets a 512x512 surface.
                HashMap<Object, EglEnvironment.Surface> surfaces = offscreenRenderer.surfaces;
                EglEnvironment eglEnvironment = offscreenRenderer.environment;
                if (eglEnvironment != null) {
                    EglEnvironment.Surface surface2 = new EglEnvironment.Surface(eglEnvironment, bitmap.getWidth(), bitmap.getHeight());
                    EglEnvironment environment = surface2.environment;
                    // Forces a null check on the surface's environment, so a null environment
                    // throws NullPointerException here.
                    environment.getClass();
                    EGLSurface eGLSurface = surface2.surface;
                    // A surface is made current only when creation produced a real one. If
                    // eglMakeCurrent fails, the EGL error code is logged and the surface is still
                    // stored.
                    if (eGLSurface != null && eGLSurface != EGL14.EGL_NO_SURFACE) {
                        if (!EGL14.eglMakeCurrent(environment.display, eGLSurface, eGLSurface, environment.eglContext)) {
                            Log.w("EGLEnvironment", "eglMakeCurrent:" + EGL14.eglGetError());
                        }
                    } else {
                        // When there is no surface, only the bad native window error is logged;
                        // any other error passes silently and the surface object is still stored.
                        if (EGL14.eglGetError() == 12299) {
                            Log.e("EGLEnvironment", "makeCurrent:returned EGL_BAD_NATIVE_WINDOW.");
                        }
                    }
                    surface = surface2;
                }
                surfaces.put(bitmap, surface);
                return;
            case 5:
                BaseAdProvider.q((String) obj2, (BannerListener) obj);
                return;
            case 6:
                BaseAdProvider.I((String) obj2, (RewardListener) obj);
                return;
            default:
                BaseAdProvider.o((String) obj2, (FullVideoListener) obj);
                return;
        }
    }
}
