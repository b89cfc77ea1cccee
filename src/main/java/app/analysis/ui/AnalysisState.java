package app.analysis.ui;

import cn.garlavik.aq.core.analyser.AnalyseMove;

import java.io.Serializable;
import java.util.ArrayList;

public final class AnalysisState implements Serializable {

    public float scoreLead;
    public float averageScore;
    public float scoreLeadLimit;

    public float[] winrates = new float[361];
    public float[] scores = new float[361];
    public float[] policies = new float[361];
    public int[] visits = new int[361];
    public int[] visitCount = new int[361];

    public float currentWinrate;
    public float currentScore;

    public boolean showWinrateMap;
    public boolean showPolicyMap;

    public boolean hasWhiteLead;
    public boolean hasBlackLead;

    public float curWinrate;
    public float curPolicy;
    public float curScoreLead;

    public int bestMoveIndex = -1;

    public final ArrayList<AnalyseMove> analyseMoves = new ArrayList<>();

    /** Of the moves of each side up to this node, the share that matched the engine's good moves. */
    public float blackWinrate;
    public float whiteWinrate;
    /** Of the moves of each side up to this node, the share that were the engine's best move. */
    public float blackScore;
    public float whiteScore;

    /** The node's heat map as the report's loader (HawkEyeLoadCoroutine) fills it, one entry per point. */
    public float[] values = new float[361];
    public float[] areas = new float[361];
    public int[] playouts = new int[361];
    public int[] orders = new int[361];

    /** Black's and white's average winrate loss per move up to this node. */
    public float maxWinrate;
    public float minWinrate;

    /** Whether black (isTerritoryShown) or white (isForecastShown) played the engine's best move here. */
    public boolean isTerritoryShown;
    public boolean isForecastShown;
}
