/*
 * Click handler for a start-game dialog. It reads a board size from numberInput and the configs of
 * the engines held in blackEngine and whiteEngine. If either config is one for which
 * BoardCoords.isFullBoardOnly is true and the size is not 19, it shows a toast and leaves the
 * dialog open. Otherwise it may first write the current game to an .sgf file. It then calls
 * startAction with that file's path, or null, plus -1, and dismisses the dialog.
 */
package app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.util2.BoardUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.imageutil.BoardCoords;
import app.text.StringJoiner;
import app.util3.ToastUtil;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.core.IConfig;
import cn.garlavik.aq.module.common.Engine;
import sgf.SgfGame;
import cn.garlavik.aq.module.game.SgfWriter;
import cn.garlavik.aq.view.PlusMinusEditText;

import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;

public final class StartGameClickListener implements View.OnClickListener {
    public final PlusMinusEditText numberInput;
    public final ObjectRef blackEngine;
    public final ObjectRef whiteEngine;
    public final BaseActivity activity;
    public final SwitchButton saveSwitch;
    public final GameController gameFacade;
    public final Function2 startAction;
    public final AlertDialog dialog;

    public StartGameClickListener(PlusMinusEditText numberInput, ObjectRef blackEngine, ObjectRef whiteEngine, BaseActivity activity, SwitchButton saveSwitch, GameController gameFacade, Function2 startAction, AlertDialog dialog) {
        this.numberInput = numberInput;
        this.blackEngine = blackEngine;
        this.whiteEngine = whiteEngine;
        this.activity = activity;
        this.saveSwitch = saveSwitch;
        this.gameFacade = gameFacade;
        this.startAction = startAction;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ObjectRef black = this.blackEngine;
        ObjectRef white = this.whiteEngine;
        BaseActivity host = this.activity;
        GameController facade = this.gameFacade;
        Function2 start = this.startAction;
        // Each captured field must be non-null, and a null one throws here before anything else
        // runs.
        Intrinsics.checkNotNullParameter(black, "$blackEngine");
        Intrinsics.checkNotNullParameter(white, "$whiteEngine");
        Intrinsics.checkNotNullParameter(host, "$activity");
        Intrinsics.checkNotNullParameter(facade, "$gameFacade");
        Intrinsics.checkNotNullParameter(start, "$start");
        int number = this.numberInput.getNumber();
        // Both ObjectRefs must already hold an Engine. A null element throws on getConfig.
        Engine engine = (Engine) black.element;
        IConfig blackConfig = engine.getConfig();
        engine = (Engine) white.element;
        IConfig whiteConfig = engine.getConfig();
        // Reads as "neither engine is full-board-only, or the size is 19". For example, a
        // full-board-only black engine with size 13 fails and shows the toast, while the same
        // engine with size 19 passes.
        if (!BoardCoords.isFullBoardOnly(blackConfig) && !BoardCoords.isFullBoardOnly(whiteConfig) || number == 19) {
            boolean save = this.saveSwitch.isChecked();
            SgfGame game = null;
            // The save switch decides whether a file path or null goes to start.
            if (save) {
                GameSession session = facade.gameState;
                String gameName = session.gameName;
                String sgfName = BoardUtils.getSgfFileName(session.boardView, gameName);
                // The directory comes from directoryFor(-3). The file name comes from
                // getSgfFileName for the session's current SgfGame and gameName.
                String filename = StringJoiner.concat(StorageDirs.directoryFor(-3), sgfName, ".sgf");
                File file = new File(filename);
                SgfGame current = session.boardView;
                // When the session has no current SgfGame, game stays null and is passed to
                // SgfWriter.write as is.
                if (current != null) {
                    game = current.copyAt(session.commentView);
                }
                SgfWriter.write(game, file);

                // The file is written before start runs, so the receiver finds it at this path. -1
                // is passed in both branches.
                start.invoke(file.getAbsolutePath(), -1);
            } else {
                start.invoke(null, -1);
            }

            // Dismissed only on the start path. The toast path keeps the dialog open so another
            // engine or size can be chosen.
            this.dialog.dismiss();
        } else {
            ToastUtil.showToast(host, 2131887127);
        }
    }
}
