package analyser.engine;

import cn.garlavik.aq.core.analyser.AnalyseMove;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The latest analysis of the position an engine is analysing: the candidate moves of its last
 * "info move ..." line (kata-analyze or lz-analyze), the ownership values that may follow them,
 * and the listeners told of each new line.
 */
public final class AnalyseCache {
    public final CopyOnWriteArrayList<AnalyserListener> listeners = new CopyOnWriteArrayList<>();
    public final ArrayList<AnalyseMove> moves = new ArrayList<>();
    public String bestLine = "";
    /** The last analysis line taken. */
    public String latest;
    public List<String> ownershipValues;
    public byte color = 1;

    public final void setColor(byte color) {
        this.color = color;
    }

    /** The hawk-eye report's name for {@link #setColor}. */
    public final void setVersion(byte color) {
        setColor(color);
    }

    public final synchronized void clear() {
        moves.clear();
        bestLine = "";
        latest = null;
        ownershipValues = null;
    }

    public final synchronized ArrayList<AnalyseMove> getMoves() {
        return new ArrayList<>(moves);
    }

    public final List<AnalyseMove> snapshotMoves() {
        return getMoves();
    }

    /** Takes one engine output line; a line of candidate moves replaces the cached ones and is announced. */
    public final void onLine(String line) {
        if (!line.startsWith("info move ")) {
            return;
        }
        // lz-analyze gives winrate, prior and lcb in hundredths of a percent, kata-analyze as fractions
        boolean kata = line.contains(" scoreMean ");
        String moveLine = line;
        List<String> ownership = null;
        int own = line.indexOf(" ownership ");
        if (own >= 0) {
            moveLine = line.substring(0, own);
            ownership = Arrays.asList(line.substring(own + " ownership ".length()).trim().split(" "));
        }
        ArrayList<AnalyseMove> parsed = new ArrayList<>();
        for (String record : moveLine.split("info move ")) {
            if (record.trim().isEmpty()) {
                continue;
            }
            String[] parts = record.trim().split(" ");
            LeelaAnalyseMove move = new LeelaAnalyseMove();
            move.mCoordinate = parts[0];
            move.mColor = this.color;
            for (int i = 1; i < parts.length - 1; i++) {
                String value = parts[i + 1];
                switch (parts[i]) {
                    case "visits": move.mPlayouts = Integer.parseInt(value); break;
                    case "utility": move.mUtility = Float.parseFloat(value); break;
                    case "winrate": move.mValue = kata ? Float.parseFloat(value) : Float.parseFloat(value) / 10000; break;
                    case "scoreLead": move.mAreas = Float.parseFloat(value); break;
                    case "scoreStdev": move.mComplexity = Float.parseFloat(value); break;
                    case "prior": move.mPolicy = kata ? Float.parseFloat(value) : Float.parseFloat(value) / 10000; break;
                    case "lcb": move.mLcb = kata ? Float.parseFloat(value) : Float.parseFloat(value) / 10000; break;
                    case "order": move.mOrder = Integer.parseInt(value) + 1; break;
                    case "pv":
                        move.mVariations = Arrays.copyOfRange(parts, i + 1, parts.length);
                        i = parts.length;
                        break;
                    default:
                        continue;
                }
                i++;
            }
            parsed.add(move);
        }
        synchronized (this) {
            moves.clear();
            moves.addAll(parsed);
            latest = line;
            bestLine = moveLine;
            if (ownership != null) {
                ownershipValues = ownership;
            }
        }
        for (AnalyserListener it : listeners) {
            it.onAnalysisUpdate();
        }
    }

    /** Reads an engine output line stored with a game (a node's analysis): onLine. */
    public final void parse(String text) {
        onLine(text);
    }
}
