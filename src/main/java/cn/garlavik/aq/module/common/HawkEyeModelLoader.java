/*
 * Lets Glide load a HawkEyeTask as an image by drawing the task's SgfGame. buildLoadData pairs a
 * HawkEyeCacheKey with a HawkEyeBitmapFetcher; the fetcher builds the board bitmap with
 * SgfBoardLoader, writes it as JPEG at quality 100 into a byte array, and hands Glide a
 * ByteArrayInputStream that cleanup closes afterwards. The disk key comes from the task's file
 * while the memory key compares whole tasks, so the two caches can match on different grounds.
 */
package cn.garlavik.aq.module.common;

import kotlin.jvm.internal.Intrinsics;

import sgf.SgfGame;

import android.graphics.Bitmap;

import cn.garlavik.aq.module.hawkeye.HawkEyeTask;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import app.main.SgfBoardLoader;

public final class HawkEyeModelLoader implements ModelLoader<HawkEyeTask, InputStream> {

    /**
     * Size and options are ignored, giving one key and one rendered image per task whatever size
     * is requested.
     */
    @Override
    public final ModelLoader.LoadData<InputStream> buildLoadData(HawkEyeTask hawkEyeTask, int width, int height, Options options) {
        Intrinsics.checkNotNullParameter(hawkEyeTask, "model");
        Intrinsics.checkNotNullParameter(options, "options");
        return new ModelLoader.LoadData<>(new HawkEyeCacheKey(hawkEyeTask), new HawkEyeBitmapFetcher(hawkEyeTask));
    }

    /**
     * Accepts every task without looking at its SgfGame; a task without a game is only rejected
     * inside loadData.
     */
    @Override
    public final boolean handles(HawkEyeTask hawkEyeTask) {
        Intrinsics.checkNotNullParameter(hawkEyeTask, "model");
        return true;
    }

    /**
     * Stateless factory; each build returns a new loader and teardown has nothing to free.
     */
    public static final class HawkEyeModelLoaderFactory implements ModelLoaderFactory<HawkEyeTask, InputStream> {
        @Override

        public ModelLoader<HawkEyeTask, InputStream> build(MultiModelLoaderFactory multiFactory) {
            Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");
            return new HawkEyeModelLoader();
        }

        @Override
        public void teardown() {
        }
    }

    public static final class HawkEyeBitmapFetcher implements DataFetcher<InputStream> {
        public HawkEyeBitmapFetcher(HawkEyeTask task) {
            Intrinsics.checkNotNullParameter(task, "task");
            this.task = task;
        }

        /**
         * Set by loadData and read by cleanup; null if loading never reached the callback.
         */
        public ByteArrayInputStream stream;

        public final HawkEyeTask task;

        @Override
        public final Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public final void cleanup() {
            ByteArrayInputStream byteArrayInputStream = this.stream;
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (RuntimeException exception) {
                    throw exception;
                } catch (Exception ignored) {
                }
            }

        }

        /**
         * Empty since the work in loadData finishes before it returns.
         */
        @Override
        public final void cancel() {
        }

        /**
         * LOCAL marks the bytes as generated on the device, not fetched remotely.
         */
        @Override
        public final com.bumptech.glide.load.DataSource getDataSource() {
            return com.bumptech.glide.load.DataSource.LOCAL;
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
            Intrinsics.checkNotNullParameter(priority, "priority");
            Intrinsics.checkNotNullParameter(callback, "callback");
            HawkEyeTask hawkEyeTask = this.task;
            Intrinsics.checkNotNullParameter(hawkEyeTask, "task");
            SgfGame sgfGame = hawkEyeTask.getSgfGame();
            // Throws if the task has no SgfGame, so the load ends before any drawing or encoding
            // starts.
            Intrinsics.checkNotNull(sgfGame);
            Bitmap bitmap = SgfBoardLoader.buildBoardBitmap(sgfGame);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Lossless-looking output at the cost of size; JPEG drops alpha, so transparent areas
            // come out opaque.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            InputStream parcelFileDescriptor = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            // Saving the stream first is what lets cleanup close the exact stream Glide received.
            callback.onDataReady(this.stream = (ByteArrayInputStream) parcelFileDescriptor);
        }
    }

    public static final class HawkEyeCacheKey implements Key {
        public HawkEyeCacheKey(HawkEyeTask task) {
            Intrinsics.checkNotNullParameter(task, "task");
            this.task = task;
        }

        public final HawkEyeTask task;

        /**
         * Only the text of task.getFile() goes into the digest, so tasks whose files give the same
         * text share one disk entry even when their games differ; the SgfGame itself plays no part
         * in this key.
         */
        @Override
        public final void updateDiskCacheKey(MessageDigest messageDigest) {
            Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
            String string = String.valueOf(this.task.getFile());
            Charset charset = Key.CHARSET;
            Intrinsics.checkNotNullExpressionValue(charset, "CHARSET");
            byte[] data = string.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(data, "getBytes(...)");
            messageDigest.update(data);
        }

        /**
         * Matching here uses HawkEyeTask.equals, not the file, so two tasks can share a disk entry
         * yet still count as different in memory, or the reverse.
         */
        @Override
        public final boolean equals(Object other) {
            if (other instanceof HawkEyeCacheKey) {
                HawkEyeTask currentKey = ((HawkEyeCacheKey) other).task;
                HawkEyeTask taskKey = this.task;
                return Intrinsics.areEqual(taskKey, currentKey);
            }
            return false;
        }

        /**
         * Delegates to the task so hashCode stays consistent with equals above.
         */
        @Override
        public final int hashCode() {
            return this.task.hashCode();
        }
    }
}
