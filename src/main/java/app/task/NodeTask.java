package app.task;

import java.util.ArrayList;

import app.ui2.WinrateLeadPanel;
import cn.garlavik.aq.view.LeadChart;
import cn.garlavik.aq.view.WinrateChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import sgf.SgfNode2;

/**
 * On the main thread after the current node changed (kind 1): the trend panel's winrate and lead
 * charts show the line from the root through the node to its last move, one point per move.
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
        SgfNode2 first = node;
        while (first.getPreviousNode() != null) {
            first = first.getPreviousNode();
        }
        for (SgfNode2 n = first; n != null; n = n.getNextNode()) {
            line.add(n);
        }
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
            float score = n.getScore();
            if (score < 0) {
                continue;
            }
            int x = winrate.gameNodes.size();
            if (n == node) {
                highlight = x;
            }
            winrate.gameNodes.add(n);
            lead.gameNodes.add(n);
            winrate.blackEntries.add(new Entry(x, score * 100f));
            winrate.whiteEntries.add(new Entry(x, 100f - score * 100f));
            float leftScore = n.getLeftScore();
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
