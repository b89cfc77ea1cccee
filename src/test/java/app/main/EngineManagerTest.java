package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.garlavik.aq.R;
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig;
import cn.garlavik.aq.module.common.Engine;
import cn.garlavik.aq.module.markdown.MarkdownActivity;
import cn.garlavik.aq.module.weight.EngineWeightsActivity;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J8: the engine manager adds a local KataGo engine whose weight is picked on the weights screen. */
@RunWith(RobolectricTestRunner.class)
public class EngineManagerTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void addsALocalEngineWithAPickedWeightAndSavesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarkdownActivity.class)
                .putExtra("KEY_TITLE", "").putExtra("KEY_CONTENT", "");
        MarkdownActivity activity = Robolectric.buildActivity(MarkdownActivity.class, intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Settings.System.putString(activity.getContentResolver(), "android_id", "a1b2c3");
        Engine current = EngineDialogHelper.INSTANCE.getEngines().get(0);
        AtomicReference<Engine> selected = new AtomicReference<>();
        EngineDialogHelper.INSTANCE.showEngineList(activity, current, engine -> {
            selected.set(engine);
            return Unit.INSTANCE;
        });
        idle();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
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
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("KEY_WEIGHT_PATH", "/weights/kata.bin.gz"));
        idle();
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, engines.getAdapter().getItemCount());

        list.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(selected.get());
        assertEquals("My KataGo", selected.get().getName());
        assertEquals("/weights/kata.bin.gz", ((LocalKataConfig) selected.get().getConfig()).mWeight);
        File saved = new File(StorageDirs.directoryFor(-9), String.valueOf(selected.get().getTimestamp()));
        assertTrue(saved.getPath(), saved.isFile());
    }
}
