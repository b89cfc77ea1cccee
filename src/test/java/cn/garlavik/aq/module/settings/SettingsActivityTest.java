package cn.garlavik.aq.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.util3.Prefs;
import cn.garlavik.aq.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.list.SingleChoiceDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen: an option picked on the board page is kept and shows on the preview board. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Before
    public void clearPrefs() {
        Prefs.sharedPreferences.edit().clear().commit();
    }

    private SingleChoiceDialogAdapter pick(SettingsActivity activity, int cardId) {
        activity.findViewById(cardId).performClick();
        ShadowLooper.idleMainLooper();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (SingleChoiceDialogAdapter) DialogListExtKt.getListAdapter(dialog);
    }

    @Test
    public void stoneSizePickedIsKeptAndResizesThePreviewStones() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(4, activity.getBoardSettings().boardView.stoneSpace);

        SingleChoiceDialogAdapter list = pick(activity, R.id.id_fragment_settings_board_stone_size_card);
        list.checkItems(new int[]{3});
        list.positiveButtonClicked();

        assertEquals(3, Prefs.getInt("KEY_STONE_SIZE", 2));
        assertEquals(6, activity.getBoardSettings().boardView.stoneSpace);
        String[] sizes = activity.getResources().getStringArray(R.array.stone_sizes);
        assertEquals(sizes[3], ((TextView) activity.findViewById(R.id.id_fragment_settings_board_stone_size_text)).getText().toString());
    }

    @Test
    public void switchOptionsStoreTheFirstChoiceAsOn() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(activity.getBoardSettings().boardView.isStoneShadowOn());

        SingleChoiceDialogAdapter list = pick(activity, R.id.id_fragment_settings_board_stone_shadow_card);
        list.checkItems(new int[]{1});
        list.positiveButtonClicked();

        assertEquals(false, Prefs.sharedPreferences.getBoolean("KEY_STONE_SHADOW", true));
        assertEquals(false, activity.getBoardSettings().boardView.isStoneShadowOn());
    }

    @Test
    public void backFinishesTheScreen() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
