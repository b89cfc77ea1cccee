/*
 * Reacts to AnalyseThread engine events on behalf of CynoNexStartSegment. Failures and engine
 * errors are handed to the UI thread as ErrorDialogRunnable and ErrorTask. applyHandicapAdvantage
 * computes a playoutDoublingAdvantage for each side from the configured mPDA, the player's style
 * and the handicap. It then sends black's value to the primary engine and white's value to the
 * secondary engine.
 */
package app.board;

import analyser.engine.AnalyseListener;
import analyser.engine.AnalyseThread;
import analyser.engine.EngineRegistry;
import app.analyser.TaskRunnable;
import app.main.KataWeightFiles;
import cn.garlavik.aq.core.IConfig;
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig;
import gtp.AnalyserConnection;
import gtp.AnalyserFailure;
import kotlin.jvm.internal.Intrinsics;
import task.ErrorTask;

public final class EngineConfigListener implements AnalyseListener {

    public final CynoNexStartSegment owner;
    public final IConfig engineConfig;
    public final AnalyseThread engineClient;
    public final IConfig analysisConfig;

    public EngineConfigListener(CynoNexStartSegment owner, IConfig engineConfig, AnalyseThread engineClient, IConfig analysisConfig) {
        this.owner = owner;
        this.engineConfig = engineConfig;
        this.engineClient = engineClient;
        this.analysisConfig = analysisConfig;
    }

    @Override
    public final void onResult(AnalyserConnection client, AnalyserFailure result) {
        Intrinsics.checkNotNullParameter(client, "client");
        CynoNexStartSegment segment = owner;
        segment.runOnUiThread(new ErrorDialogRunnable(owner, client, result));
    }

    @Override
    public final void applyHandicapAdvantage(AnalyserConnection client) {
        Intrinsics.checkNotNullParameter(client, "client");
        owner.runOnUiThread(new TaskRunnable(1, this.owner));
        IConfig config = engineConfig;
        // white starts at 0 and keeps that value unless analysisConfig is a LocalKataConfig.
        float white = 0.0F;
        float black;
        if (config instanceof LocalKataConfig) {
            black = ((LocalKataConfig)config).mPDA;
        } else {
            black = 0.0F;
        }

        // Style 5 caps black at the negative handicap bonus, and styles 4 and 6 raise it to at
        // least the bonus. Other styles keep mPDA. The handicap is clamped up to 2, so a handicap
        // of 0 uses the bonus for 2.
        switch ((owner.config.getBlackStyle())) {
            default:
                break;
            case 5:
                black = Math.min(-KataWeightFiles.getBonus(Math.max(2, owner.config.getHandicap())), black);
                break;
            case 4:
            case 6:
                black = Math.max(KataWeightFiles.getBonus(Math.max(2, owner.config.getHandicap())), black);
        }

        AnalyseThread thread = engineClient;
        // Black's value goes to primaryEngine here, and white's later goes to secondaryEngine on
        // the same thread object.
        thread.primaryEngine.send(EngineRegistry.commands.setOption("playoutDoublingAdvantage", String.valueOf(black)));
        config = analysisConfig;
        if (config instanceof LocalKataConfig) {
            white = ((LocalKataConfig)config).mPDA;
        }

        // White gets the same clamping as black, starting from analysisConfig's mPDA.
        switch (owner.config.getWhiteStyle()) {
            default:
                break;
            case 5:
                white = Math.min(-KataWeightFiles.getBonus(Math.max(2, owner.config.getHandicap())), white);
                break;
            case 4:
            case 6:
                white = Math.max(KataWeightFiles.getBonus(Math.max(2, owner.config.getHandicap())), white);
        }

        thread.secondaryEngine.send(EngineRegistry.commands.setOption("playoutDoublingAdvantage", String.valueOf(white)));
    }

    @Override
    public final void onEngineError(AnalyserConnection client) {
        Intrinsics.checkNotNullParameter(client, "client");
        owner.runOnUiThread((Runnable)(new ErrorTask(1, this.owner)));
    }
}
