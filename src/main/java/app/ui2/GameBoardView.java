/*
 * Activity module bound to a GameController. Its destroy hook is empty, so tearing it down
 * releases nothing of its own.
 */
package app.ui2;

import cn.garlavik.aq.core.GameController;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;

public final class GameBoardView extends ActivityModule<GameController> {
    public GameBoardView(BaseActivity baseActivity, FragmentArgs fragmentArgs) {
        super(baseActivity, fragmentArgs);
    }

    @Override // app.base.ActivityModule
    public final void onDestroyModule() {
    }
}
