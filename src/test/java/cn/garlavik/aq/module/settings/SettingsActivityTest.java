/*
 * Drives the settings screen under Robolectric and checks that a choice has three effects: it is
 * stored in Prefs, it shows on its card's text, and it reaches the preview board, heat map or
 * window it controls. Most tests open a card's chooser through pick, which clicks the card, lets
 * the main looper show the dialog and returns its single-choice list. Others work the dialog's own
 * views, such as the colour grid or the number field. Preferences are cleared before every test,
 * so every default the assertions expect holds. Some tests follow a setting out of this screen,
 * into the home screen, the task list it opens, or files on disk.
 */
package cn.garlavik.aq.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.StorageDirs;
import app.util3.ColorNames;
import app.util3.Prefs;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.game.GameActivity;
import cn.garlavik.aq.module.game.HomeScreen;
import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;

import cn.garlavik.lib.go.board.BoardView;
import cn.garlavik.lib.go.view.HeatMapView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.afollestad.materialdialogs.internal.list.SingleChoiceDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;

import go.engine.BoardPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings screen: an option or colour picked on the board page is kept and shows on the preview board. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Before
    public void clearPrefs() {
        // The stored values are shared through the static Prefs, so clearing them makes the
        // defaults hold in each test, such as a stone space of 4 and stone shadow on.
        Prefs.sharedPreferences.edit().clear().commit();
    }

    /**
     * Returns the list adapter rather than clicking rows. Callers then pick with checkItems and
     * confirm with positiveButtonClicked, which works the dialog's callback without laying out its
     * list.
     */
    private SingleChoiceDialogAdapter pick(SettingsActivity activity, int cardId) {
        activity.findViewById(cardId).performClick();
        // The card's click shows its dialog through the main looper, so the looper is run first;
        // without that, getLatestDialog may return no dialog or an older one.
        ShadowLooper.idleMainLooper();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (SingleChoiceDialogAdapter) DialogListExtKt.getListAdapter(dialog);
    }

    @Test
    public void stoneSizePickedIsKeptAndResizesThePreviewStones() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // With cleared preferences the preview board starts at the default stone size, which the
        // test expects to give a stone space of 4.
        assertEquals(4, activity.getBoardSettings().boardView.stoneSpace);
        assertNotNull(activity.getBoardSettings().primaryContent.getBackground());

        SingleChoiceDialogAdapter list = pick(activity, R.id.id_fragment_settings_board_stone_size_card);
        // Index 3 of the stone sizes list is stored as the integer 3, and the preview's stone
        // space is then expected to go from 4 to 6.
        list.checkItems(new int[]{3});
        list.positiveButtonClicked();

        assertEquals(3, Prefs.getInt("KEY_STONE_SIZE", 2));
        assertEquals(6, activity.getBoardSettings().boardView.stoneSpace);
        String[] sizes = activity.getResources().getStringArray(R.array.stone_sizes);
        // The card's text is the entry at the stored index of the same string array the chooser
        // lists.
        assertEquals(sizes[3], ((TextView) activity.findViewById(R.id.id_fragment_settings_board_stone_size_text)).getText().toString());
    }

    @Test
    public void switchOptionsStoreTheFirstChoiceAsOn() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(activity.getBoardSettings().boardView.isStoneShadowOn());

        SingleChoiceDialogAdapter list = pick(activity, R.id.id_fragment_settings_board_stone_shadow_card);
        // Index 0 stands for on in these switch choosers, so index 1 is stored as false.
        list.checkItems(new int[]{1});
        list.positiveButtonClicked();

        assertEquals(false, Prefs.sharedPreferences.getBoolean("KEY_STONE_SHADOW", true));
        assertEquals(false, activity.getBoardSettings().boardView.isStoneShadowOn());
    }

    /**
     * Native graphics mode makes the canvas draw real pixels into the bitmap, which the getPixel
     * check at the end reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lineColourPickedIsKeptAndDrawsThePreviewGrid() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.id_fragment_settings_board_line_color_card).performClick();
        ShadowLooper.idleMainLooper();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.colorPresetGrid);
        // The preset at adapter position 1 is the one the test expects to be stored as
        // Color.WHITE. The grid row must be bound for findViewHolderForAdapterPosition to return
        // it.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        // The positive button stores the colour through the main looper, so the looper is run
        // before the stored value and card text are read.
        ShadowLooper.idleMainLooper();

        assertEquals(Color.WHITE, Prefs.getInt("KEY_BOARD_LINE_COLOR", Color.BLACK));
        // The card shows the stored colour as #AARRGGBB hex, so white reads #FFFFFFFF.
        assertEquals("#FFFFFFFF", ((TextView) activity.findViewById(R.id.id_fragment_settings_board_line_color_text)).getText().toString());
        BoardView board = activity.getBoardSettings().boardView;
        // The preview is measured and laid out at 400 by 400 by hand, so that pointX and pointY
        // give real pixel positions when the board is drawn into the bitmap.
        board.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        // Integer division picks the middle line; for a board size of 19 that is 9, and the pixel
        // at that intersection is expected in the line colour.
        int middle = board.getBoardSize() / 2;
        assertEquals(Color.WHITE, bitmap.getPixel((int) board.pointX(middle), (int) board.pointY(middle)));
        // and the home screen's board, with its theme, draws its grid in it
        assertEquals(Color.WHITE, ((BoardView) cn.garlavik.aq.module.game.HomeScreen.open().findViewById(R.id.board)).lineColor);
    }

    @Test
    public void hidingTheStatusBarOnTheGeneralPageIsKeptAndMakesTheScreenFull() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Page 2 is the general page. Moving to it makes its fragment, and with it the
        // hide-status-bar card, exist for findViewById.
        activity.getViewPager().setCurrentItem(2);
        SingleChoiceDialogAdapter list = pick(activity, R.id.id_fragment_settings_general_hide_status_bar_card);
        // Entry 0 of the allow / not-allow list stores true.
        list.checkItems(new int[]{0});
        list.positiveButtonClicked();

        assertTrue(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false));
        assertEquals(activity.getResources().getStringArray(R.array.allow_not_allow)[0],
                ((TextView) activity.findViewById(R.id.id_fragment_settings_general_hide_status_bar_text)).getText().toString());
        // Hiding the status bar is seen as FLAG_FULLSCREEN set on the activity's window.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // the batch review's task list, opened from the home screen's menu, hides it too (its setImmersive)
        Intent review = HomeScreen.menu(HomeScreen.open(), R.string.main_menu_hawk_eye);
        // The intent the home screen's menu produced is started as its own activity, so its window
        // flags can be checked after setup.
        HawkEyeTasksActivity tasks = Robolectric.buildActivity(HawkEyeTasksActivity.class, review).setup().get();
        assertTrue((tasks.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    // the general page's language, English then 简体中文, picked on the settings screen opened from
    // the home screen: the application's texts, and the home screen gone back to, follow it
    @Test
    public void languagePickedOnTheGeneralPageShowsTheAppsTextsInIt() {
        // The finally block resets the app language, so a failure part way still leaves later
        // tests in the default language.
        try {
            GameActivity home = HomeScreen.open();
            // Index 2 is English and index 1 is the other language. English goes first so the
            // second pass shows the texts change back away from it.
            for (int language : new int[]{2, 1}) {
                boolean english = language == 2;
                Intent settings = HomeScreen.menu(home, R.string.main_menu_settings);
                // Pausing and stopping the home screen puts it behind the settings screen, as
                // opening settings from its menu would.
                HomeScreen.controller.pause().stop();
                SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
                activity.getViewPager().setCurrentItem(2);
                SingleChoiceDialogAdapter list = pick(activity, R.id.id_fragment_settings_general_language_card);
                list.checkItems(new int[]{language});
                list.positiveButtonClicked();
                // ColorNames is checked right after the choice, before the home screen comes back,
                // so it must follow the language picked here.
                assertEquals(english ? "Black" : "黑方", ColorNames.getString(R.string.label_black));
                // Restarting and resuming the home screen stands for going back to it. The looper
                // run after it lets posted updates reach its views.
                HomeScreen.controller.restart().resume();
                ShadowLooper.idleMainLooper();
                // The home screen is read from the controller again after resuming, and that is
                // the instance whose texts are checked.
                home = HomeScreen.controller.get();
                assertEquals(english ? "Analysis" : "分析", home.segmentOfGameMode.levelButton.leftButton.getText().toString());
                assertEquals(english ? "New" : "新建", ((TextView) home.findViewById(R.id.label_obtain_intro)).getText().toString());
                assertEquals(english ? "Both" : "双方", ((TextView) home.findViewById(R.id.rb_chart_both)).getText().toString());
                // The one-second idle runs delayed tasks on the main looper before the option
                // button is clicked.
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                home.findViewById(R.id.btn_option).performClick();
                // The option menu is a framework AlertDialog, not a MaterialDialog, so its entries
                // are read as strings from its list adapter.
                android.widget.ListAdapter menu = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
                java.util.List<String> items = new java.util.ArrayList<>();
                for (int i = 0; i < menu.getCount(); i++) items.add(String.valueOf(menu.getItem(i)));
                // The message prints the whole menu when the entry is not found.
                assertTrue(items.toString(), items.contains(english ? "Batch review" : "鹰眼复盘"));
                // The menu is dismissed so it is not left showing over the home screen for the
                // next pass.
                ShadowDialog.getLatestDialog().dismiss();
            }
        } finally {
            com.hjq.language.MultiLanguages.clearAppLanguage(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void candidateCountAndNextMoveCardsAreKeptAndRedrawTheirPreviews() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // the analysis page's heat map previews the sample analysis, at most 12 candidates
        HeatMapView heatMap = activity.getBoardSettings().heatMapView;
        // The heat map counts a candidate as each point with more than zero visits, so the sample
        // analysis is expected to show 12 before any change.
        assertEquals(12, java.util.Arrays.stream(heatMap.mPlayoutMap).filter(visits -> visits > 0).count());
        activity.findViewById(R.id.id_fragment_settings_analysis_alternative_count_card).performClick();
        ShadowLooper.idleMainLooper();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The count card opens an input dialog rather than a list, so the number is typed into its
        // field and confirmed with its positive button.
        DialogInputExtKt.getInputField(dialog).setText("3");
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, Prefs.getInt("KEY_ALTERNATIVE_COUNT", 12));
        assertEquals("3", ((TextView) activity.findViewById(R.id.id_fragment_settings_analysis_alternative_count_text)).getText().toString());
        // The same count rule now finds 3 points, so the preview is redrawn at once with the new
        // limit.
        assertEquals(3, java.util.Arrays.stream(heatMap.mPlayoutMap).filter(visits -> visits > 0).count());

        // the board page's preview marks the sample game's next move until the card hides it
        BoardView board = activity.getBoardSettings().boardView;
        // The preview marks the sample game's next move at point (16, 10) as its first forecast.
        assertEquals(new BoardPoint(16, 10), board.forecasts.get(0).first);
        SingleChoiceDialogAdapter list = pick(activity, R.id.id_fragment_settings_board_next_point_card);
        list.checkItems(new int[]{1});
        list.positiveButtonClicked();
        assertFalse(Prefs.sharedPreferences.getBoolean("KEY_SHOW_NEXT_NODE_POINT", true));
        // Hiding the next move clears the preview's forecasts to null rather than leaving an empty
        // list.
        assertNull(board.forecasts);
    }

    @Test
    public void clearCacheAsksThenEmptiesTheTemporaryShareAndCacheFolders() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The file under directoryFor(-5) is expected to be removed by the clearing.
        java.io.File shared = new java.io.File(StorageDirs.directoryFor(-5), "board.png");
        java.nio.file.Files.write(shared.toPath(), new byte[]{1});
        // The file under directoryFor(3) is expected to survive, so the clearing is checked not to
        // reach every folder.
        java.io.File kept = new java.io.File(StorageDirs.directoryFor(3), "game.sgf");
        java.nio.file.Files.write(kept.toPath(), new byte[]{1});

        activity.findViewById(R.id.tv_clear_cache).performClick();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The clearing finishes asynchronously and ends with a toast. The loop waits at most 100
        // rounds of 50 ms, about 5 seconds, running the looper each round, and stops as soon as
        // the toast text matches.
        for (int i = 0; i < 100 && !activity.getString(R.string.toast_cache_cleared).equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Asked again after the loop, so running out of time fails here with the last toast text
        // shown.
        assertEquals(activity.getString(R.string.toast_cache_cleared), ShadowToast.getTextOfLatestToast());
        assertFalse(shared.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void backFinishesTheScreen() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.iv_back).performClick();
        // The back icon only has to put the activity into finishing.
        assertTrue(activity.isFinishing());
    }
}
