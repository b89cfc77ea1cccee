/*
 * Side-to-move group of the count screen's score page: rb_side_white makes white the side to move
 * on the counted board, any other choice black.
 */
package app.photocount;

import android.widget.RadioGroup;

import cn.garlavik.aq.R;

/**
 * 轮到哪方：选中 rb_side_white 时白方行棋，否则黑方
 */
public final class KomiRuleListener implements RadioGroup.OnCheckedChangeListener {
    public final ScorePagerHolder holder;

    public KomiRuleListener(ScorePagerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // the score page checks the side the board already has to move after each change: only another side is forced
        byte side = checkedId == R.id.rb_side_white ? (byte) -1 : (byte) 1;
        if (side != this.holder.sgfEditor.board.nextPlayerColor()) {
            this.holder.sgfEditor.board.forcedColor = side;
        }
    }
}
