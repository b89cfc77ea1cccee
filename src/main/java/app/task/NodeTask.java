package app.task;

import java.util.ArrayList;

import app.ui2.WinrateLeadPanel;
import cn.garlavik.aq.view.LeadChart;
import cn.garlavik.aq.view.WinrateChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import sgf.SgfGame;
import sgf.SgfNode;
import sgf.SgfNode2;

/**
 * On the main thread after the current node changed (kind 1): the trend panel's winrate and lead
 * charts show the line from the root through the node to its last move, one point per move, as
 * Black's and White's. A node's figures are those of the side that moved last (the root's, kept on
 * the game, are White's, or Black's after handicap stones).
 */
public final class NodeTask implements Runnable {
    public final WinrateLeadPanel owner;
    public final int kind;
    public final SgfNode2 node;

    public NodeTask(WinrateLeadPanel owner, int kind, SgfNode2 node) {
        this.owner = owner;
        this.kind = kind;
        this.node = node;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        ArrayList<SgfNode2> line = new ArrayList<>();
        for (SgfNode2 n = node; n != null; n = n.getPreviousNode()) {
            line.add(0, n);
        }
        for (SgfNode2 n = node.getNextNode(); n != null; n = n.getNextNode()) {
            line.add(n);
        }
        SgfGame game = owner.getController().gameState.boardView;
        WinrateChart winrate = owner.chartOfWinrate;
        LeadChart lead = owner.chartOfLead;
        winrate.gameNodes.clear();
        winrate.blackEntries.clear();
        winrate.whiteEntries.clear();
        lead.gameNodes.clear();
        lead.blackLeadEntries.clear();
        lead.whiteLeadEntries.clear();
        int highlight = -1;
        for (SgfNode2 n : line) {
            SgfNode figures = n.isRoot() ? game : n;
            float score = figures.getScore();
            if (score < 0) {
                continue;
            }
            boolean black = n.isRoot() ? game.getHandicap() > 0 : n.isBlack();
            score = black ? score : 1 - score;
            int x = winrate.gameNodes.size();
            if (n == node) {
                highlight = x;
            }
            winrate.gameNodes.add(n);
            lead.gameNodes.add(n);
            winrate.blackEntries.add(new Entry(x, score * 100f));
            winrate.whiteEntries.add(new Entry(x, 100f - score * 100f));
            float leftScore = black ? figures.getLeftScore() : -figures.getLeftScore();
            lead.blackLeadEntries.add(new Entry(x, leftScore));
            lead.whiteLeadEntries.add(new Entry(x, -leftScore));
        }
        winrate.setData(new LineData(winrate.blackDataSet, winrate.whiteDataSet));
        lead.setData(new LineData(lead.blackLeadDataSet, lead.whiteLeadDataSet));
        if (highlight >= 0) {
            winrate.highlightValue(new Highlight(highlight, winrate.blackEntries.get(highlight).getY(), 0));
            lead.highlightValue(new Highlight(highlight, lead.blackLeadEntries.get(highlight).getY(), 0));
        } else {
            winrate.highlightValue(null);
            lead.highlightValue(null);
        }
        winrate.invalidate();
        lead.invalidate();
    }
}
