/*
 * Checks two FileUtils helpers on files made in a JUnit temporary folder. unzipTo is fed archives
 * built by the zip helper, including entries that climb out of the target folder. detectEncoding
 * is fed raw byte sequences written straight to disk.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a zip with one entry per name; a name ending in a slash becomes an empty folder
     * entry, and every other entry holds its own name as UTF-8 text, so unpacked content can be
     * checked against its path.
     */
    private File zip(String... names) throws Exception {
        File zip = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                if (!name.endsWith("/")) out.write(name.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return zip;
    }

    /** An archive is unpacked with its folders; an entry escaping the target folder is refused. */
    @Test
    public void unzipsAndRefusesEntriesOutsideTheTarget() throws Exception {
        File dest = new File(tmp.getRoot(), "book");
        // A folder entry, a file inside it and a top-level file must all land under dest at their
        // relative paths.
        assertTrue(FileUtils.unzipTo(zip("book/", "book/a.txt", "b.txt").getPath(), dest.getPath()));
        assertEquals("book/a.txt", new String(Files.readAllBytes(new File(dest, "book/a.txt").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(dest, "b.txt").isFile());

        // "../book-evil" shares the target's name as a prefix but is outside it
        for (String bad : new String[]{"../evil.txt", "../book-evil/x.txt"}) {
            // Each bad archive holds only the escaping entry; unzipTo must return false and leave
            // nothing at the path the entry resolves to.
            assertFalse(bad, FileUtils.unzipTo(zip(bad).getPath(), dest.getPath()));
            assertFalse(bad, new File(dest, bad).exists());
        }
    }

    /** BOMs decide first; otherwise a UTF-8 sequence anywhere, the first bytes included, means UTF-8, else GBK. */
    @Test
    public void detectsTheCharsetOfATextFile() throws Exception {
        // The first case is the FF FE byte order mark followed by 'a' in two bytes; the GBK case
        // puts two Chinese characters between ASCII brackets, and their GBK bytes must not be
        // taken for UTF-8.
        Object[][] cases = {
                {new byte[]{(byte) 0xFF, (byte) 0xFE, 'a', 0}, "UTF-16LE"},
                {"棋abc".getBytes(StandardCharsets.UTF_8), "UTF-8"},
                {"(;C[棋谱])".getBytes(Charset.forName("GBK")), "GBK"},
        };
        for (Object[] c : cases) {
            File f = tmp.newFile();
            Files.write(f.toPath(), (byte[]) c[0]);
            assertEquals(c[1], FileUtils.detectEncoding(f));
        }
    }
}
