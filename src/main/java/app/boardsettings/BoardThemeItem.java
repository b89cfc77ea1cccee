package app.boardsettings;

import cn.garlavik.aq.R;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class BoardThemeItem extends Lambda implements Function1<MaterialCardView, Unit> {
    public final GameReviewPage screen;

    public BoardThemeItem(GameReviewPage screen) {
        super(1);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(MaterialCardView card) {
        MaterialCardView cardView = card;
        Intrinsics.checkNotNullParameter(cardView, "it");
        GameReviewPage.delegateColorPicker(this.screen, R.string.board_settings_theme, R.array.board_theme_names, Prefs.getInt("KEY_BOARD_THEME", 1), new BoardThemeHandler(this.screen));
        return Unit.INSTANCE;
    }
}
