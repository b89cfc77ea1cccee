/*
 * No-argument callback that shows the interstitial ad registered under a fixed placement name and
 * then makes the game pass.
 */
package app.ui2;

import app.base.BaseActivity;
import kotlin.jvm.functions.Function0;

import cn.garlavik.aq.core.GameController;

import app.ads.AdManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ResignInterstitialHandler extends Lambda implements Function0 {
    public final GamePanel owner;

    public ResignInterstitialHandler(GamePanel boardController) {
        super(0);
        this.owner = boardController;
    }

    @Override
    public final Object invoke() {
        GamePanel boardController = this.owner;
        BaseActivity activity = boardController.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s247848938(...)");
        AdManager.showInterstitialAd(activity, "resign_interstitial");
        GameController gameController = (GameController) boardController.state;
        // In play mode the pass is made for the configured player colour; otherwise it is made for
        // the colour of the current player in the game state.
        gameController.pass(gameController.gameState.isPlayMode() ? gameController.getGameConfig().mPlayModeConfig.mPlayerColor : gameController.gameState.player.getColor());
        return Unit.INSTANCE;
    }
}
