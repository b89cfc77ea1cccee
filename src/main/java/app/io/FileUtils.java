/*
 * File-system helpers for copying a raw Android resource to a path, deleting files and directory
 * trees, renaming, guessing a text file's charset and extracting a zip archive. deleteFile and
 * clearDirectory both rely on the recursive deleteDirectory, which stops at the first child it
 * cannot delete. unzipTo builds a lazy sequence through EntryMapper, ParentDirCreator and
 * FileEntryFilter. Each entry is therefore mapped, checked, given its parent folders and filtered
 * only when the copy loop reaches it.
 */
package app.io;

import android.content.Context;
import android.text.TextUtils;

import kotlin.Pair;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class FileUtils {
    /**
     * Matches any single one of the characters \ / : * ? " < > |.
     */
    public static final Pattern illegalFilenamePattern;

    static {
        Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        illegalFilenamePattern = pattern;
    }

    /**
     * Copies the raw resource resId byte for byte to dstPath, replacing any existing file. A
     * missing resource throws from openRawResource before the try block. Errors while opening the
     * output or copying are printed, not thrown, and both streams are then closed with close
     * errors ignored.
     */
    public static void copyRawResource(Context context, int resId, String dstPath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dstPath, "dstPath");
        File file = new File(dstPath);
        BufferedInputStream input = new BufferedInputStream(context.getResources().openRawResource(resId));
        BufferedOutputStream output = null;
        try {
            output = new BufferedOutputStream(new FileOutputStream(file));
            ByteStreamsKt.copyTo(input, output, 8192);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                input.close();
            } catch (IOException ignored) {
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Null is a no-op. Directories are removed with their contents via deleteDirectory, and
     * regular files are deleted directly; neither result is returned.
     */
    public static void deleteFile(File file) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            deleteDirectory(file);
        } else if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * Empties the folder but keeps the folder itself. The scan below treats an empty or
     * all-whitespace path as absent by leaving i at -1, so nothing is touched.
     */
    public static void clearDirectory(String dirPath) {
        Intrinsics.checkNotNullParameter(dirPath, "dirPath");
        int length = dirPath.length();
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            }
            if (!Character.isWhitespace(dirPath.charAt(i))) {
                break;
            }
            i++;
        }
        File file = i == -1 ? null : new File(dirPath);
        if (file != null && file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && !(files.length == 0)) {
                // Deletion stops at the first child that cannot be removed, which leaves that
                // child and every later one in listing order.
                for (File child : files) {
                    if (child.isFile()) {
                        if (!child.delete()) {
                            return;
                        }
                    } else if (child.isDirectory() && !deleteDirectory(child)) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns true when the path was deleted or never existed. Returns false for null, for a path
     * that is not a directory, or when any child or the folder itself cannot be deleted. Children
     * are removed depth first so each folder is empty before its own delete.
     */
    public static boolean deleteDirectory(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        if (!file.isDirectory()) {
            return false;
        }
        // listFiles returns null on an I/O error; then no children are deleted and only the final
        // delete is attempted.
        File[] files = file.listFiles();
        if (files != null && !(files.length == 0)) {
            for (File child : files) {
                if (child.isFile()) {
                    if (!child.delete()) {
                        return false;
                    }
                } else if (child.isDirectory() && !deleteDirectory(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * False for a null or empty path, without touching the file system.
     */
    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Defaults to GBK when there is no BOM and no valid three-byte UTF-8 sequence, including for
     * an empty file or pure ASCII text. A missing file throws FileNotFoundException from the
     * constructor. Other errors are printed, and the method returns the charset decided so far.
     */
    public static String detectEncoding(File file) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(file, "file");
        FileInputStream fileStream = new FileInputStream(file);
        String charset = "GBK";
        byte[] header = new byte[3];
        try {
            BufferedInputStream buffered = new BufferedInputStream(fileStream);
            // The mark at the first byte lets the BOM-less scan below rewind to the start after
            // the three-byte peek.
            buffered.mark(0);
            int len = buffered.read(header, 0, 3);
            // A file shorter than three bytes leaves the unread header bytes at 0, so only the
            // two-byte checks can match.
            if (len != -1) {
                byte b = header[0];
                // Bytes are signed: -1, -2 are 0xFF 0xFE; -2, -1 are 0xFE 0xFF; -17, -69, -65 are
                // 0xEF 0xBB 0xBF.
                if (b == -1 && header[1] == -2) {
                    charset = "UTF-16LE";
                } else if (b == -2 && header[1] == -1) {
                    charset = "UTF-16BE";
                } else if (b == -17 && header[1] == -69 && header[2] == -65) {
                    charset = "UTF-8";
                } else {
                    // Check for UTF-8 without BOM from the first byte; the first valid three-byte sequence decides
                    buffered.reset();
                    while (true) {
                        int c = buffered.read();
                        if (c == -1) break;
                        // ASCII bytes are skipped, and a valid two-byte sequence only continues
                        // the scan. A stray continuation byte, a lead of 0xF0 or above, a bad
                        // follower or end of file inside a sequence (read gives -1) ends it with
                        // GBK. Example: 中 as E4 B8 AD passes the three-byte branch and yields
                        // UTF-8.
                        if (c < 0x80) {
                            // 0xxxxxxx
                            continue;
                        } else if (c < 0xC0) {
                            // 10xxxxxx (invalid start)
                            break;
                        } else if (c < 0xE0) {
                            // 110xxxxx 10xxxxxx
                            int next = buffered.read();
                            if (next < 0x80 || next >= 0xC0) break;
                        } else if (c < 0xF0) {
                            // 1110xxxx 10xxxxxx 10xxxxxx
                            int next1 = buffered.read();
                            if (next1 < 0x80 || next1 >= 0xC0) break;
                            int next2 = buffered.read();
                            if (next2 < 0x80 || next2 >= 0xC0) break;
                            charset = "UTF-8";
                            break;
                        } else {
                            break;
                        }
                    }
                }
            }
            buffered.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fileStream.close();
            } catch (IOException ignored) {
            }
        }
        return charset;
    }

    /**
     * Only an existing, non-empty regular file is renamed; empty paths, directories and
     * zero-length files give false without trying. Otherwise the result is File.renameTo's, which
     * can still fail, for example across file systems.
     */
    public static boolean renameFile(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            return false;
        }
        File source = new File(from);
        if (source.exists() && source.isFile() && source.length() > 0) {
            return source.renameTo(new File(to));
        }
        return false;
    }

    /**
     * Returns true only if every file entry was extracted. A bad archive, an entry escaping the
     * destination, a failed copy or any other Exception gives false, and files written before the
     * failure remain. Directory entries are never created themselves, because folders appear only
     * as parents of extracted files, so an empty folder in the archive is not reproduced.
     */
    public static boolean unzipTo(String sourceFile, String destinationFolder) {
        Intrinsics.checkNotNullParameter(sourceFile, "sourceFile");
        Intrinsics.checkNotNullParameter(destinationFolder, "destinationFolder");
        File destDir = new File(destinationFolder);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        try {
            ZipFile zipFile = new ZipFile(sourceFile);
            Throwable zipError = null;
            try {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                Intrinsics.checkNotNullExpressionValue(entries, "entries(...)");

                // Map entries to target files, create parent folders and skip directory entries
                kotlin.sequences.Sequence sequence = kotlin.sequences.SequencesKt.filter(kotlin.sequences.SequencesKt.map(kotlin.sequences.SequencesKt.map(kotlin.sequences.SequencesKt.asSequence(kotlin.collections.CollectionsKt.iterator(entries)), new EntryMapper(destDir)), ParentDirCreator.INSTANCE), FileEntryFilter.INSTANCE);

                // Iterating drives the lazy sequence, so each entry is mapped, checked and given
                // its parent folders only when reached here, interleaved with the copying.
                java.util.Iterator iter = sequence.iterator();
                while (true) {
                    if (iter.hasNext()) {
                        Pair pair = (Pair) iter.next();
                        ZipEntry zipEntry = (ZipEntry) pair.getFirst();
                        File outFile = (File) pair.getSecond();

                        InputStream inputStream = zipFile.getInputStream(zipEntry);
                        Throwable inputError = null;
                        try {
                            FileOutputStream out = new FileOutputStream(outFile);
                            Throwable outError = null;
                            try {
                                Intrinsics.checkNotNull(inputStream);
                                ByteStreamsKt.copyTo(inputStream, out, 8192);
                            } catch (Throwable th) {
                                outError = th;
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(out, outError);
                            }
                        } catch (Throwable th) {
                            inputError = th;
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(inputStream, inputError);
                        }
                    } else {
                        break;
                    }
                }
            } catch (Throwable th) {
                zipError = th;
                throw th;
            } finally {
                CloseableKt.closeFinally(zipFile, zipError);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Maps a zip entry to a pair of the entry and its target file under destDir.
     */
    private static final class EntryMapper extends Lambda implements Function1 {
        final File $destDir;

        EntryMapper(File file) {
            super(1);
            this.$destDir = file;
        }

        @Override
        public final Object invoke(Object obj) {
            ZipEntry entry = (ZipEntry) obj;
            File file = new File(this.$destDir.getAbsolutePath() + File.separator + entry.getName());
            // Reject entries that would be written outside the destination folder
            try {
                // Canonical paths resolve .. segments and symbolic links, and the separator suffix
                // stops a sibling such as dest2 from passing as inside dest. Example: ../x under
                // /d resolves to /x and is rejected. This SecurityException, and an IOException
                // wrapped as RuntimeException, make unzipTo return false.
                if (!file.getCanonicalPath().startsWith(this.$destDir.getCanonicalPath() + File.separator)) {
                    throw new SecurityException("Zip entry outside destination: " + entry.getName());
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return new Pair(entry, file);
        }
    }
}
