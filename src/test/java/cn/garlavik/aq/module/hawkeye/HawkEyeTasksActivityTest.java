package cn.garlavik.aq.module.hawkeye;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.main.StorageDirs;
import cn.garlavik.aq.R;

// A task saved through the store, as a picked SGF file is saved, shows as a row of the task list.
@RunWith(RobolectricTestRunner.class)
public class HawkEyeTasksActivityTest {

    @Test
    public void savedTaskShowsItsGameName() throws Exception {
        File sgf = new File(StorageDirs.directoryFor(6), "game_1.sgf");
        Files.write(sgf.toPath(), "(;GM[1]SZ[19]GN[Club match]PB[Black]PW[White];B[pd];W[dp])".getBytes(StandardCharsets.UTF_8));
        HawkEyeTaskStore.instance.saveTask(sgf, 1L);

        HawkEyeTasksActivity activity = Robolectric.buildActivity(HawkEyeTasksActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(1, activity.helper.size());
        TextView name = list.getChildAt(0).findViewById(R.id.name);
        // The row's texts are filled when its thumbnail load ends, on Glide's threads.
        for (int i = 0; i < 50 && name.getText().length() == 0; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Club match", name.getText().toString());
    }
}
