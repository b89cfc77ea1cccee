/*
 * Holds the score page's views and keeps them in step with an SgfEditor. Every board change that
 * arrives through BoardStateListener sets the board's handicap to 0 and re-checks the side-to-move
 * radio button, and updateColorButtons shows the editor's nodeCount in four buttons. The view
 * fields start null and must be assigned before either update runs, or a Kotlin
 * uninitialized-property exception is thrown. The dead and alive mark callbacks change nothing
 * here.
 */
package app.photocount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import go.board.ui.BoardController;
import go.board.ui.BoardStateListener;
import go.board.ui.GameController;
import go.engine.BoardPoint;
import go.engine.Candidate;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * 目数页控件的持有者：棋盘状态变化时把 sgfEditor 的让子数清零并刷新轮到方的选择，按 sgfEditor 的编辑模式刷新各颜色按钮的选中状态
 */
public final class ScorePagerHolder implements BoardStateListener {
    /**
     * Twenty-two komi choices from 0 to 10.5 in half-point steps, so index i holds i × 0.5; index
     * 13 gives 6.5.
     */
    public static final float[] KOMI_VALUES = {0.0f, 0.5f, 1.0f, 1.5f, 2.0f, 2.5f, 3.0f, 3.5f, 4.0f, 4.5f, 5.0f, 5.5f, 6.0f, 6.5f, 7.0f, 7.5f, 8.0f, 8.5f, 9.0f, 9.5f, 10.0f, 10.5f};
    
    public final PhotoCountActivity activity;
    
    public final GameController sgfEditor;
    
    public ImageView moveHintImage;
    
    public TextView handicapLabel;
    
    public SeekBar handicapSeekBar;
    
    public LinearLayout blackButton;
    
    public LinearLayout whiteButton;
    
    public LinearLayout eraseButton;
    
    public LinearLayout alternateButton;
    
    public RadioGroup sideToMoveGroup;
    
    public RadioGroup territoryModeGroup;
    
    public ScorePagerHolder(PhotoCountActivity activity, GameController sgfEditor) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(sgfEditor, "sgfEditor");
        this.activity = activity;
        this.sgfEditor = sgfEditor;
        this.controller = sgfEditor instanceof BoardController ? (BoardController) sgfEditor : null;
    }

    /** The board as the rule group's listener (CheckedChangeDispatcher) names it: sgfEditor. */
    public final BoardController controller;

    /** The komi slider as the rule group's listener reads it (set with setKomiSeek). */
    public SeekBar komiSeek;
    
    /**
     * For nodeCount 0 to 3 exactly one button is selected, in the order alternate, black, white,
     * erase; any other value leaves all four unselected. Each button is null-checked just before
     * its use, so a missing later button throws after the earlier ones have already been updated.
     */
    public final void updateColorButtons() {
        View view = this.alternateButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alternateBtn");
            throw null;
        }
        view.setSelected(this.sgfEditor.nodeCount == 0);
        View view2 = this.blackButton;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blackBtn");
            throw null;
        }
        view2.setSelected(this.sgfEditor.nodeCount == 1);
        View view3 = this.whiteButton;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("whiteBtn");
            throw null;
        }
        view3.setSelected(this.sgfEditor.nodeCount == 2);
        View view4 = this.eraseButton;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eraseBtn");
            throw null;
        }
        view4.setSelected(this.sgfEditor.nodeCount == 3);
    }
    
    public final void updateSideToMove() {
        RadioGroup radioGroup = this.sideToMoveGroup;
        if (radioGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sideToMoveGroup");
            throw null;
        }
        // Any side value other than -1 checks the black button, so only -1 checks white.
        radioGroup.check(this.sgfEditor.board.getSideToMove() != -1 ? R.id.rb_side_black : R.id.rb_side_white);
    }
    
    /**
     * The four board-change callbacks share this body, which zeroes handicap before refreshing the
     * radio group, so the side shown is read after the reset.
     */
    @Override
    public void reset() {
        this.sgfEditor.board.handicap = 0;
        updateSideToMove();
    }
    
    @Override
    public void setPlayer(int i) {
        this.sgfEditor.board.handicap = 0;
        updateSideToMove();
    }
    
    @Override
    public void placeStone(Candidate candidate, boolean z) {
        this.sgfEditor.board.handicap = 0;
        updateSideToMove();
    }
    
    @Override
    public void applyMoves(ArrayList<Candidate> path) {
        this.sgfEditor.board.handicap = 0;
        updateSideToMove();
    }
    
    @Override
    public void addDeadMark(BoardPoint candidate) {
    }
    
    @Override
    public void addAliveMark(BoardPoint candidate) {
    }
    
    @Override
    public void clearDeadMarks() {
    }
    
    @Override
    public void clearAliveMarks() {
    }

    // The count screen binds the page's views under these names: the alternate/black/white/erase
    // edit-mode buttons are the click, black, white and rule layouts, the handicap row holds the
    // komi slider and its value, the side-to-move group is the komi group and the territory-mode
    // group picks the rule.

    public final LinearLayout getClickLayout() {
        return this.alternateButton;
    }

    public final void setClickLayout(LinearLayout layout) {
        this.alternateButton = layout;
    }

    public final ImageView getClickIcon() {
        return this.moveHintImage;
    }

    public final void setClickIcon(ImageView icon) {
        this.moveHintImage = icon;
    }

    public final LinearLayout getBlackLayout() {
        return this.blackButton;
    }

    public final void setBlackLayout(LinearLayout layout) {
        this.blackButton = layout;
    }

    public final LinearLayout getWhiteLayout() {
        return this.whiteButton;
    }

    public final void setWhiteLayout(LinearLayout layout) {
        this.whiteButton = layout;
    }

    public final LinearLayout getRuleLayout() {
        return this.eraseButton;
    }

    public final void setRuleLayout(LinearLayout layout) {
        this.eraseButton = layout;
    }

    public final TextView getKomiValue() {
        return this.handicapLabel;
    }

    public final void setKomiValue(TextView view) {
        this.handicapLabel = view;
    }

    /** Kotlin's `komiSeek = ...` writes the public field itself, not through setKomiSeek. */
    public final SeekBar getKomiSeek() {
        return this.komiSeek;
    }

    public final void setKomiSeek(SeekBar seekBar) {
        this.handicapSeekBar = seekBar;
        this.komiSeek = seekBar;
    }

    public final RadioGroup getKomiRuleGroup() {
        return this.sideToMoveGroup;
    }

    public final void setKomiRuleGroup(RadioGroup group) {
        this.sideToMoveGroup = group;
    }

    public final RadioGroup getRuleGroup() {
        return this.territoryModeGroup;
    }

    public final void setRuleGroup(RadioGroup group) {
        this.territoryModeGroup = group;
    }

    /** Once the edit-mode buttons are bound: selects the one of the current mode. */
    public final void initViews() {
        updateColorButtons();
    }

    /**
     * Once the page is bound: writes the chosen komi and rule to the game record and shows the
     * side to move.
     */
    public final void applySettings() {
        SeekBar komiSeek = getKomiSeek();
        float komi = KOMI_VALUES[Math.max(0, Math.min(komiSeek.getProgress(), KOMI_VALUES.length - 1))];
        getKomiValue().setText(String.valueOf(komi));
        this.activity.getSgfGame2().setKomi(komi);
        this.activity.getSgfGame2().setRules(getRuleGroup().getCheckedRadioButtonId() == R.id.rule_japanese ? "japanese" : "chinese");
        updateSideToMove();
    }
}
