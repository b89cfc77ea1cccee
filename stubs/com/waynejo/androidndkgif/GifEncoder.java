// Stand-in for the NDK GIF encoder (com.waynejo:androidndkgif), which the registry doesn't serve:
// writes an animated GIF frame by frame, in plain Java instead of native code. Colours go to a fixed
// 256-colour palette (a 6x6x6 colour cube and 40 greys); every frame is LZW-compressed in full.
// The encoding type, dither and thread count are accepted and change nothing here.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class GifEncoder {
    public enum EncodingType {
        ENCODING_TYPE_SIMPLE_FAST,
        ENCODING_TYPE_FAST,
        ENCODING_TYPE_NORMAL_LOW_MEMORY,
        ENCODING_TYPE_STABLE_HIGH_MEMORY
    }

    private static final int GREYS = 40;

    private OutputStream out;
    private int width;
    private int height;
    private boolean dither;
    private int threadCount = 1;
    private int[] lzwTable;

    public void init(int width, int height, String path) throws FileNotFoundException {
        init(width, height, path, EncodingType.ENCODING_TYPE_NORMAL_LOW_MEMORY);
    }

    public void init(int width, int height, String path, EncodingType encodingType) throws FileNotFoundException {
        this.width = width;
        this.height = height;
        this.out = new BufferedOutputStream(new FileOutputStream(path));
        try {
            writeHeader();
        } catch (IOException e) {
            close();
            throw new FileNotFoundException("cannot write " + path + ": " + e.getMessage());
        }
    }

    public void setDither(boolean useDither) {
        this.dither = useDither;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    /** Appends the bitmap (scaled to the GIF's size if needed), shown for delayMs milliseconds. */
    public boolean encodeFrame(Bitmap bitmap, int delayMs) {
        if (out == null || bitmap == null) return false;
        Bitmap frame = bitmap;
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            frame = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);
        if (frame != bitmap) frame.recycle();
        byte[] indices = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) indices[i] = (byte) paletteIndex(argb[i]);
        try {
            int delay = Math.max(0, delayMs / 10);
            // graphic control extension: leave the frame in place, delay in 1/100 s, no transparency
            out.write(new byte[]{0x21, (byte) 0xF9, 4, 0x04, (byte) delay, (byte) (delay >> 8), 0, 0});
            // image descriptor: the whole canvas, no local colour table
            out.write(0x2C);
            writeShort(0);
            writeShort(0);
            writeShort(width);
            writeShort(height);
            out.write(0);
            out.write(8);
            lzw(indices);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void close() {
        if (out == null) return;
        try {
            out.write(0x3B);
            out.close();
        } catch (IOException e) {
            // the file stays as far as it was written
        }
        out = null;
        lzwTable = null;
    }

    private void writeHeader() throws IOException {
        out.write(new byte[]{'G', 'I', 'F', '8', '9', 'a'});
        writeShort(width);
        writeShort(height);
        out.write(0xF7); // global colour table of 256 entries
        out.write(0);
        out.write(0);
        for (int i = 0; i < 256; i++) {
            int c = paletteColor(i);
            out.write((c >> 16) & 0xff);
            out.write((c >> 8) & 0xff);
            out.write(c & 0xff);
        }
        // application extension: loop for ever
        out.write(new byte[]{0x21, (byte) 0xFF, 11, 'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0', 3, 1, 0, 0, 0});
    }

    private void writeShort(int v) throws IOException {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }

    static int paletteColor(int index) {
        if (index < 216) {
            return ((index / 36) * 51 << 16) | ((index / 6 % 6) * 51 << 8) | (index % 6) * 51;
        }
        int v = (index - 216) * 255 / (GREYS - 1);
        return (v << 16) | (v << 8) | v;
    }

    static int paletteIndex(int argb) {
        int r = (argb >> 16) & 0xff, g = (argb >> 8) & 0xff, b = argb & 0xff;
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        if (max - min < 24) {
            int lum = (r * 30 + g * 59 + b * 11) / 100;
            return 216 + (lum * (GREYS - 1) + 127) / 255;
        }
        return ((r + 25) / 51) * 36 + ((g + 25) / 51) * 6 + (b + 25) / 51;
    }

    /** GIF's LZW over 8-bit indices, written as data sub-blocks ending with an empty block. */
    private void lzw(byte[] pixels) throws IOException {
        final int clear = 256, end = 257;
        if (lzwTable == null) lzwTable = new int[4096 << 8];
        int[] table = lzwTable;
        Arrays.fill(table, -1);
        BitSink sink = new BitSink();
        int codeWidth = 9;
        int next = 258;
        sink.write(clear, codeWidth);
        int prefix = pixels[0] & 0xff;
        for (int i = 1; i < pixels.length; i++) {
            int c = pixels[i] & 0xff;
            int key = (prefix << 8) | c;
            int code = table[key];
            if (code >= 0) {
                prefix = code;
                continue;
            }
            sink.write(prefix, codeWidth);
            if (next > (1 << codeWidth) - 1 && codeWidth < 12) codeWidth++;
            if (next < 4096) {
                table[key] = next++;
            } else {
                sink.write(clear, codeWidth);
                Arrays.fill(table, -1);
                next = 258;
                codeWidth = 9;
            }
            prefix = c;
        }
        sink.write(prefix, codeWidth);
        if (next > (1 << codeWidth) - 1 && codeWidth < 12) codeWidth++;
        sink.write(end, codeWidth);
        sink.finish();
        out.write(0);
    }

    /** Packs codes least significant bit first into sub-blocks of at most 255 bytes. */
    private final class BitSink {
        private final ByteArrayOutputStream block = new ByteArrayOutputStream(255);
        private int bits;
        private int count;

        void write(int code, int width) throws IOException {
            bits |= code << count;
            count += width;
            while (count >= 8) {
                put(bits & 0xff);
                bits >>>= 8;
                count -= 8;
            }
        }

        private void put(int b) throws IOException {
            block.write(b);
            if (block.size() == 255) flushBlock();
        }

        private void flushBlock() throws IOException {
            if (block.size() == 0) return;
            out.write(block.size());
            block.writeTo(out);
            block.reset();
        }

        void finish() throws IOException {
            if (count > 0) put(bits & 0xff);
            bits = 0;
            count = 0;
            flushBlock();
        }
    }
}
