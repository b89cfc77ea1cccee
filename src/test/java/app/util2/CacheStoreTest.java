package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.main.StorageDirs;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {

    /** A value written under a key is read back equal from the same cache directory. */
    @Test
    public void writtenValueIsReadBackUnderItsKey() {
        ArrayList<String> moves = new ArrayList<>(Arrays.asList("dd", "pp", "dp"));
        CacheStore.writeToCache("cache_test_moves", moves);
        assertEquals(moves, CacheStore.readFromCache("cache_test_moves"));
    }

    /** A key with no file, and a file that does not deserialize, both read as null. */
    @Test
    public void missingKeyAndUnreadableFileGiveNull() throws Exception {
        assertNull(CacheStore.readFromCache("cache_test_never_written"));
        try (FileOutputStream out = new FileOutputStream(StorageDirs.directoryFor(-4) + "cache_test_garbage")) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        assertNull(CacheStore.readFromCache("cache_test_garbage"));
    }
}
