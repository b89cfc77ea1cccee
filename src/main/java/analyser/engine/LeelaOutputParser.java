/*
 * Parses JSON lines from an analysis engine into per-turn candidate move lists. While state is 1,
 * a line starting with the mainTrunk id becomes a list of LeelaAnalyseMove entries stored in
 * movesByNumber under its turn number, and listeners hear onAnalysisUpdate. A line starting with
 * an error key ends listening and reports onAnalysisFinished. Other lines, and every line while
 * state is 0, are ignored.
 */
package analyser.engine;

import gtp.EngineOutputListener;

import android.util.SparseArray;

import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LeelaOutputParser implements EngineOutputListener {

    public final CopyOnWriteArrayList<AnalyserListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Keyed by turnNumber; a later result for the same turn replaces the earlier list.
     */
    public final SparseArray<ArrayList<LeelaAnalyseMove>> movesByNumber = new SparseArray<>();
    /**
     * 0 means not listening and only 1 enables parsing; stopListening resets it. Volatile, so a
     * change made on another thread is seen by onMessage.
     */
    public volatile int state = 0;

    @Override
    public final void onMessage(String data) {
        if (state == 1) {
            // The prefix match is literal, so the id must be the first key, written with no
            // spaces.
            if (data.startsWith("{\"id\":\"mainTrunk\",")) {
                ArrayList<LeelaAnalyseMove> moves = new ArrayList<>();
                try {
                    JSONObject json = new JSONObject(data);
                    JSONArray moveInfos = json.optJSONArray("moveInfos");
                    JSONObject rootInfo = json.optJSONObject("rootInfo");
                    if (moveInfos != null && rootInfo != null) {
                        for (int i = 0; i < moveInfos.length(); i++) {
                            JSONObject moveInfo = moveInfos.optJSONObject(i);
                            if (moveInfo != null) {
                                LeelaAnalyseMove move = new LeelaAnalyseMove();
                                // Every move takes the top-level turnNumber, which defaults to 0
                                // when absent.
                                move.mNumber = json.optInt("turnNumber");
                                move.mCoordinate = moveInfo.optString("move");
                                move.mPlayouts = moveInfo.optInt("visits");
                                move.mValue = (float) moveInfo.optDouble("winrate");
                                // Falls back to scoreMean when scoreLead is missing
                                move.mAreas = (float) moveInfo.optDouble("scoreLead", moveInfo.optDouble("scoreMean"));
                                move.mPolicy = (float) moveInfo.optDouble("prior");
                                move.mLcb = (float) moveInfo.optDouble("lcb");
                                // order is zero-based in the JSON; order 0 becomes mOrder 1.
                                move.mOrder = moveInfo.optInt("order") + 1;
                                // Only "W" gives -1; any other or missing value gives 1.
                                move.mColor = "W".equals(rootInfo.optString("currentPlayer")) ? (byte) -1 : (byte) 1;
                                JSONArray variations = moveInfo.optJSONArray("pv");
                                if (variations != null) {
                                    ArrayList<String> array = new ArrayList<>();
                                    for (int j = 0; j < variations.length(); j++) {
                                        array.add(variations.optString(j));
                                    }
                                    move.mVariations = array.toArray(new String[0]);
                                }
                                moves.add(move);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Moves parsed before an exception are kept and still stored below.
                    ex.printStackTrace();
                }
                if (!moves.isEmpty()) {
                    movesByNumber.put(moves.get(0).mNumber, moves);
                    for (AnalyserListener it : listeners) {
                        it.onAnalysisUpdate();
                    }
                }
            } else if (data.startsWith("{\"error\":")) {
                stopListening();
                for (AnalyserListener it : listeners) {
                    it.onAnalysisFinished();
                }
            }
        }
    }

    public final void stopListening() {
        // Listeners hear onAnalysisResume only on a real change from a non-zero state, so repeated
        // calls are silent.
        if (state != 0) {
            state = 0;
            for (AnalyserListener it : listeners) {
                it.onAnalysisResume();
            }
        }
    }
}
