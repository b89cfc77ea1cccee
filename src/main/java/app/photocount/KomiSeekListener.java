/*
 * Komi slider of the count screen's score page: progress i is komi KOMI_VALUES[i] (i × 0.5), shown
 * beside the slider and written to the game record.
 */
package app.photocount;

import android.widget.SeekBar;

/**
 * 贴目滑块：进度 i 对应贴目 KOMI_VALUES[i]，显示在滑块旁并写入棋谱
 */
public final class KomiSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ScorePagerHolder holder;

    public KomiSeekListener(ScorePagerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float komi = ScorePagerHolder.KOMI_VALUES[Math.max(0, Math.min(progress, ScorePagerHolder.KOMI_VALUES.length - 1))];
        this.holder.getKomiValue().setText(String.valueOf(komi));
        this.holder.activity.getSgfGame2().setKomi(komi);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
