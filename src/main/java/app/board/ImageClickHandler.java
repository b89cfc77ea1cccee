/*
 * Click callback for the image view of an ImageHolder. It looks up the current SgfGame in the
 * holder's GameController state and, when one exists, opens the save-game dialog for it with the
 * session's game name and a SaveGameCallback bound to the same holder.
 */
package app.board;

import android.widget.ImageView;

import app.base.BaseActivity;
import app.main.DialogHelper;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sgf.SgfGame;

public final class ImageClickHandler extends Lambda implements Function1 {
    public final ImageHolder owner;

    public ImageClickHandler(ImageHolder imageHolder) {
        super(1);
        this.owner = imageHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageView imageView = (ImageView) obj;
        Intrinsics.checkNotNullParameter(imageView, "it");
        GameSession gs = ((GameController) this.owner.state).gameState;
        SgfGame game = gs.boardView;
        // With no loaded game, the click does nothing except return Unit.
        if (game != null) {
            final ImageHolder imageHolder = this.owner;
            BaseActivity activity = imageHolder.activity;
            Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s-1000498776(...)");
            DialogHelper.showSaveGameDialog(activity, game, gs.gameName, null, null, new SaveGameCallback(imageHolder));
        }
        return Unit.INSTANCE;
    }
}
