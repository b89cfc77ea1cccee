package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.engine2.RemoteLeelaClient;

import cn.garlavik.aq.R;
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig;
import cn.garlavik.aq.core.engine.kata.remote.RemoteKataConfig;
import cn.garlavik.aq.core.engine.kata.remote.RemoteKataVIPConfig;
import cn.garlavik.aq.core.engine.leela.remote.RemoteLeelaConfig;
import cn.garlavik.aq.module.common.Engine;
import cn.garlavik.aq.module.game.GameActivity;
import cn.garlavik.aq.module.game.HomeScreen;
import cn.garlavik.aq.module.weight.EngineWeightsActivity;
import cn.garlavik.lib.go.view.HeatMapView;

import java.io.File;
import java.util.concurrent.TimeUnit;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.EngineSshServer;

/** J8: from the home screen's analysis options, the engine manager adds a local KataGo engine whose weight is picked on the weights screen, a rented and a VIP cloud engine and a Leela engine over SSH. */
@RunWith(RobolectricTestRunner.class)
public class EngineManagerTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void addsALocalEngineWithAPickedWeightThenEditsAndDeletesIt() throws Exception {
        GameActivity activity = HomeScreen.open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // the analysis options (the mode segment's options button) list the engines to pick from
        AlertDialog options = analysisOptions(activity);
        AlertDialog list = engineList(options);
        RecyclerView engines = list.findViewById(R.id.view_engine_list);
        assertEquals(1, engines.getAdapter().getItemCount());

        list.findViewById(R.id.view_engine_add_local).performClick();
        idle();
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.view_engine_set_local_name)).setText("My KataGo");
        editor.findViewById(R.id.view_engine_set_local_open).performClick();
        idle();
        // the weights screen answers with the weight file picked there
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        assertEquals(EngineWeightsActivity.class.getName(), started.getComponent().getClassName());
        // left with the back key, it answers with no data: the editor stays as it was
        shadow.receiveResult(started, Activity.RESULT_CANCELED, null);
        idle();
        editor.findViewById(R.id.view_engine_set_local_open).performClick();
        idle();
        started = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("KEY_WEIGHT_PATH", "/weights/kata.bin.gz"));
        idle();
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, engines.getAdapter().getItemCount());

        // each row shows its edit and delete buttons; the chosen engine's mark differs from the others'
        View mine = row(engines, "My KataGo");
        assertNotNull(((ImageView) mine.findViewById(R.id.thumbnail)).getDrawable());
        assertNotNull(((ImageView) mine.findViewById(R.id.status_icon)).getDrawable());
        assertNotEquals(markColor(mine), markColor(row(engines, "默认引擎")));

        // a row's picture opens the editor on that engine: renamed, it keeps its weight
        row(engines, "My KataGo").findViewById(R.id.thumbnail).performClick();
        idle();
        editor = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.view_engine_set_local_name)).setText("Club KataGo");
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, engines.getAdapter().getItemCount());

        list.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Engine selected = (Engine) ((Spinner) options.findViewById(R.id.sp_engine)).getSelectedItem();
        assertEquals("Club KataGo", selected.getName());
        assertEquals("/weights/kata.bin.gz", ((LocalKataConfig) selected.getConfig()).mWeight);
        File saved = new File(StorageDirs.directoryFor(-9), String.valueOf(selected.getTimestamp()));
        assertTrue(saved.getPath(), saved.isFile());
        // the app started again (its engine list empty) reads the saved engines back, the default once
        EngineDialogHelper.engines.clear();
        activity = HomeScreen.open();
        assertEquals("[默认引擎, Club KataGo]", EngineDialogHelper.engines.toString());
        assertEquals("/weights/kata.bin.gz", ((LocalKataConfig) EngineDialogHelper.engines.get(1).getConfig()).mWeight);
        // so does a screen the system brings back without the home screen (the batch review's engine dialog)
        EngineDialogHelper.engines.clear();
        assertEquals("[默认引擎, Club KataGo]", EngineDialogHelper.INSTANCE.getEngines().toString());
        options = analysisOptions(activity);

        // a row's status icon deletes its engine once confirmed
        list = engineList(options);
        engines = list.findViewById(R.id.view_engine_list);
        row(engines, "Club KataGo").performClick();
        idle();
        row(engines, "Club KataGo").findViewById(R.id.status_icon).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, engines.getAdapter().getItemCount());
        // the chosen engine deleted, the first is chosen and marked
        assertTrue(row(engines, "默认引擎").findViewById(R.id.check_mark).isSelected());
    }

    private static int markColor(View row) {
        return ((GradientDrawable) ((ImageView) row.findViewById(R.id.check_mark)).getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void aVipCloudEngineNeedsItsInstanceIdAndIsAddedWithIt() throws Exception {
        AlertDialog options = analysisOptions(HomeScreen.open());
        AlertDialog list = engineList(options);
        // the last kind, the VIP cloud engine, asks only for the rented instance's id
        AlertDialog editor = newEngineEditor(list, 9);
        // with its two service buttons, the console and the tutorial
        assertTrue(editor.findViewById(R.id.engine_override).isShown());
        assertTrue(editor.findViewById(R.id.weight_reset).isShown());
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isShowing());
        ((EditText) editor.findViewById(R.id.view_engine_set_remote_instance_id)).setText(" vip-1 ");
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        list.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Engine selected = (Engine) ((Spinner) options.findViewById(R.id.sp_engine)).getSelectedItem();
        assertEquals("vip-1", ((RemoteKataVIPConfig) selected.getConfig()).mInstanceId);

        // deleted from the list, then added again with the list's VIP button before the list is closed
        list = engineList(options);
        RecyclerView engines = list.findViewById(R.id.view_engine_list);
        int count = engines.getAdapter().getItemCount();
        row(engines, selected.getName()).findViewById(R.id.status_icon).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        list.findViewById(R.id.view_engine_rent_kata_vip).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(count, engines.getAdapter().getItemCount());
    }

    @Test
    public void aRentedCloudEngineNeedsItsAccountAndItsListsFailWithoutTheService() throws Exception {
        AlertDialog options = analysisOptions(HomeScreen.open());
        AlertDialog list = engineList(options);
        // the rented GPU kind lists what the service offers: its SDK's stand-in reaches no service
        AlertDialog editor = newEngineEditor(list, 7);
        editor.findViewById(R.id.btn_engine_refresh).performClick();
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == editor; i++) {
            idle();
        }
        TextView failure = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title);
        assertEquals(editor.getContext().getString(R.string.engine_list_load_failed), failure.getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).dismiss();
        // without the account the editor stays; with it the engine is added
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isShowing());
        ((EditText) editor.findViewById(R.id.view_engine_set_local_username)).setText(" renter ");
        ((EditText) editor.findViewById(R.id.view_engine_set_local_password)).setText("secret");
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        list.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        RemoteKataConfig config = (RemoteKataConfig) ((Engine) ((Spinner) options.findViewById(R.id.sp_engine)).getSelectedItem()).getConfig();
        assertEquals("renter", config.mUserName);
        assertEquals(2, config.mType);
        assertTrue(config.mExtra, config.mExtra.startsWith("--gpu-type "));
    }

    @Test
    public void addsALeelaEngineOverSshAndAnalysesWithIt() throws Exception {
        // an SSH server on loopback whose engine command runs the stand-in engine
        HomeScreen.useEngineStandin();
        EngineSshServer server = EngineSshServer.start();
        GameActivity home = null;
        try {
            home = HomeScreen.open();
            AlertDialog options = analysisOptions(home);
            AlertDialog list = engineList(options);
            list.findViewById(R.id.view_engine_add_local).performClick();
            idle();
            // the editor's engine kind Leela over SSH asks for the server and the engine command
            AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
            ((Spinner) editor.findViewById(R.id.sp_engine_type)).setSelection(5);
            idle();
            ((EditText) editor.findViewById(R.id.view_engine_set_local_name)).setText("Club SSH");
            ((EditText) editor.findViewById(R.id.view_engine_set_local_host)).setText("localhost");
            ((EditText) editor.findViewById(R.id.view_engine_set_local_port)).setText(String.valueOf(server.getPort()));
            ((EditText) editor.findViewById(R.id.view_engine_set_local_username)).setText("go");
            ((EditText) editor.findViewById(R.id.view_engine_set_local_password)).setText("stone");
            ((EditText) editor.findViewById(R.id.view_engine_set_local_command)).setText(System.getProperty("gtp.engine"));
            editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            list.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            Engine selected = (Engine) ((Spinner) options.findViewById(R.id.sp_engine)).getSelectedItem();
            assertEquals(server.getPort(), ((RemoteLeelaConfig) selected.getConfig()).mPort);
            options.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();

            // the analysis switch starts it over SSH: its candidates reach the heat map
            home.findViewById(R.id.switch_no_chinese).performClick();
            HeatMapView heatMap = home.findViewById(R.id.heatmap);
            for (int i = 0; i < 400 && heatMap.getHighlightPosition() < 0; i++) {
                HomeScreen.idle();
            }
            assertTrue(home.gameFacade.session.engineSession.primaryEngine instanceof RemoteLeelaClient);
            assertTrue(home.gameFacade.session.engineSession.analysing.get());
            assertEquals(3 * 19 + 3, heatMap.getHighlightPosition());
        } finally {
            HomeScreen.stopEngineStandin(home == null ? null : home.gameFacade);
            server.stop();
        }
    }

    /** The home screen's analysis options (the mode segment's options button). */
    private static AlertDialog analysisOptions(GameActivity home) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_main_obtain).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The engine list the analysis options open. */
    private static AlertDialog engineList(AlertDialog options) throws InterruptedException {
        options.findViewById(R.id.btn_engine_list).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The editor the engine list's add button opens, set to the engine kind at position. */
    private static AlertDialog newEngineEditor(AlertDialog list, int position) throws InterruptedException {
        list.findViewById(R.id.view_engine_add_local).performClick();
        idle();
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) editor.findViewById(R.id.sp_engine_type)).setSelection(position);
        idle();
        return editor;
    }

    /** The engine list's row that shows name, once the list is laid out. */
    private static View row(RecyclerView engines, String name) {
        engines.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        engines.layout(0, 0, 480, 800);
        for (int i = 0; i < engines.getChildCount(); i++) {
            if (name.contentEquals(((TextView) engines.getChildAt(i).findViewById(R.id.firstLine)).getText())) {
                return engines.getChildAt(i);
            }
        }
        throw new AssertionError("no engine row " + name);
    }
}
