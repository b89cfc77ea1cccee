/*
 * Configures the engine once it connects. Board size, a raw player-name line, komi, a
 * playoutDoublingAdvantage setting and allow/avoid points go to the engine session, and then
 * onReady is posted to the main handler. Every send re-reads engineSession and skips the call when
 * it is null.
 */
package app.analyser;

import android.text.TextUtils;

import analyser.engine.AnalyseListener;
import analyser.engine.AnalyseThread;
import gtp.AnalyserConnection;
import gtp.AnalyserFailure;
import kotlin.jvm.functions.Function0;
import handler.MainHandler;
import kotlin.jvm.internal.Intrinsics;
import app.main.KataWeightFiles;
import kotlin.Unit;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.core.IConfig;
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig;
import go.engine.BoardPoint;

import java.util.ArrayList;

public final class EngineReadyHandler implements AnalyseListener {
	public final AnalysisController owner;
	public final Function0<Unit> onReady;

	public EngineReadyHandler(AnalysisController owner, Function0<Unit> onReady) {
		this.owner = owner;
		this.onReady = onReady;
	}

	@Override
	public final void onConnectFailed(AnalyserConnection connection, AnalyserFailure failure) {}

	@Override
	public final void onConnected(AnalyserConnection client) {
		Intrinsics.checkNotNullParameter(client, "client");
		AnalysisController owner = this.owner;
		GameSession gameSession = owner.gameState;
		AnalyseThread thread = gameSession.engineSession;
		if(thread != null) {
			thread.setPlayouts(gameSession.boardSize);
		}
		thread = gameSession.engineSession;
		if(thread != null) {
			thread.sendRaw(gameSession.playerName);
		}
		thread = gameSession.engineSession;
		if(thread != null) {
			thread.setFloatParam(gameSession.komi);
		}
		IConfig config = gameSession.getEngineConfig();
		float mPDA;
		// The base advantage comes from a LocalKataConfig; any other config gives 0.
		if(config instanceof LocalKataConfig) {
			mPDA = ((LocalKataConfig)config).mPDA;
		}
		else {
			mPDA = 0.0F;
		}
		// In mode one, warlike or chaos style raises the value to at least the bonus for the
		// handicap, counting at least 2 stones. Classical style lowers it to at most the negated
		// bonus, and any other style keeps the base.
		if(gameSession.isModeOne()) {
			if(!gameSession.gameConfig.mPlayModeConfig.isWarlikeStyle() && !gameSession.gameConfig.mPlayModeConfig.isChaosStyle()) {
				if(gameSession.gameConfig.mPlayModeConfig.isClassicalStyle()) {
					mPDA = Math.min(-KataWeightFiles.getBonus(Math.max(2, gameSession.handicapStones)), mPDA);
				}
			}
			else {
				mPDA = Math.max(KataWeightFiles.getBonus(Math.max(2, gameSession.handicapStones)), mPDA);
			}
		}
		thread = gameSession.engineSession;
		if(thread != null) {
			// Empty settings are skipped and the result is trimmed, so the line is "kata-set-param
			// playoutDoublingAdvantage <value>".
			String[] settings = {"playoutDoublingAdvantage", String.valueOf(mPDA)};
			StringBuilder builder = new StringBuilder("kata-set-param ");
			for(int i = 0; i < 2; i++) {
				String setting = settings[i];
				if(!TextUtils.isEmpty(setting)) {
					builder.append(setting);
					builder.append(" ");
				}
			}
			thread.sendCommand(builder.toString().trim());
		}
		ArrayList<BoardPoint> points = owner.selectedPoints;
		int count;
		// With no selected points, marked points are sent as avoid positions and extra points are
		// allowed with count 1. Otherwise the selected points are allowed, with their size as the
		// count.
		if(points.isEmpty()) {
			thread = gameSession.engineSession;
			if(thread != null) {
				thread.setAvoidPositions(owner.markedPoints);
			}
			thread = gameSession.engineSession;
			if(thread != null) {
				points = owner.extraPoints;
				count = 1;
				thread.setAllowPositions(count, points);
			}
		}
		else {
			thread = gameSession.engineSession;
			if(thread != null) {
				count = points.size();
				thread.setAllowPositions(count, points);
			}
		}
		// Task type 0 makes TaskRunnable invoke onReady on the main handler, after all
		// configuration commands were issued.
		TaskRunnable task = new TaskRunnable(0, onReady);
		MainHandler mainHandler = owner.mainHandler;
		mainHandler.handler.post(mainHandler.wrap(task));
	}

	@Override
	public final void onStarting(AnalyserConnection connection) {}
}
