/*
 * Handles engine output lines that echo board-size, komi and rules commands. It stores the parsed
 * value on the connection and passes it to the controller's matching callback. Before any
 * matching, the engine session's colorToPlay is refreshed from the record's next player. Lines are
 * tested against the prefixes in that order, and the first prefix that matches ends the method.
 */
package app.analyser;

import android.text.TextUtils;

import analyser.engine.AnalyseThread;
import gtp.AnalyserConnection;
import gtp.EngineInfoListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import cn.garlavik.aq.core.GameSession;

public final class EngineInfoHandler implements EngineInfoListener {
	public final AnalysisController owner;

	public EngineInfoHandler(AnalysisController owner) {
		this.owner = owner;
	}

	@Override
	public final void onEngineOutput(AnalyserConnection connection, String line, String source) {
		AnalysisController owner = this.owner;
		GameSession gameSession = owner.gameState;
		AnalyseThread thread = gameSession.engineSession;
		if(thread != null) {
			thread.colorToPlay = gameSession.gameRecord.nextPlayerColor();
		}
		Number number;
		Function1 callback;
		if(line != null) {
			String boardSizeCommand = AnalysisController.boardSizeCommand;
			if(StringsKt.startsWith(line, boardSizeCommand, false)) {
				// The value is the text after the prefix and defaults to the session board size;
				// an unparsable number is logged and leaves that default.
				String text = line.substring(boardSizeCommand.length());
				Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
				int size = gameSession.boardSize;
				if(!TextUtils.isEmpty(text)) {
					try {
						size = Integer.parseInt(text);
					}
					catch(NumberFormatException ex) {
						ex.printStackTrace();
					}
				}
				// Only a successful reply updates the connection and calls onIntValue; e.g. a
				// success line ending in 13 sets connection.boardSize to 13.
				if(AnalyserConnection.isSuccess(source)) {
					if(connection != null) {
						connection.boardSize = size;
					}
					number = size;
					callback = owner.onIntValue;
					callback.invoke(number);
					return;
				}
				// On a failed reply whose size is not 19, setPlayouts(19) is sent to the engine
				// session; a failure at size 19 does nothing.
				if(size != 19) {
					thread = gameSession.engineSession;
					if(thread != null) {
						thread.setPlayouts(19);
						return;
					}
				}
				return;
			}
		}
		if(line != null) {
			String komiCommand = AnalysisController.komiCommand;
			if(StringsKt.startsWith(line, komiCommand, false)) {
				// Komi is parsed only on success, with the session komi as the fallback for empty
				// or bad text.
				if(AnalyserConnection.isSuccess(source)) {
					String text = line.substring(komiCommand.length());
					Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
					float komi = gameSession.komi;
					if(!TextUtils.isEmpty(text)) {
						try {
							komi = Float.parseFloat(text);
						}
						catch(NumberFormatException ex) {
							ex.printStackTrace();
						}
					}
					if(connection != null) {
						connection.komi = komi;
					}
					number = komi;
					callback = owner.onFloatValue;
					callback.invoke(number);
					return;
				}
				return;
			}
		}
		if(line != null) {
			String rulesCommand = AnalysisController.setRulesCommand;
			// Rules text is kept exactly as it follows the prefix, unparsed and untrimmed, and
			// only on success.
			if(StringsKt.startsWith(line, rulesCommand, false) && AnalyserConnection.isSuccess(source)) {
				String text = line.substring(rulesCommand.length());
				Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
				if(connection != null) {
					connection.rules = text;
				}
				owner.onStringValue.invoke(text);
				return;
			}
		}
	}
}
