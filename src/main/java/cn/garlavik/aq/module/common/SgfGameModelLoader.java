/*
 * Lets Glide take an SgfGame as a model and produce a picture of its board. buildLoadData pairs an
 * SgfGameCacheKey, used for cache lookups, with an SgfGameBitmapFetcher, which draws the board
 * through SgfBoardLoader, encodes it as JPEG at quality 100 into memory and passes Glide a
 * ByteArrayInputStream. Glide decodes that stream and later calls cleanup, which closes it.
 * SgfGameModelLoaderFactory is the entry AhQGlideModule registers and returns a new loader on each
 * build.
 */
package cn.garlavik.aq.module.common;

import sgf.SgfGame;

import android.graphics.Bitmap;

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

public final class SgfGameModelLoader implements ModelLoader<SgfGame, InputStream> {

    /**
     * Width, height and options are not used, so every requested size of one game maps to the same
     * key and the same full rendering.
     */
    @Override
    public final ModelLoader.LoadData<InputStream> buildLoadData(SgfGame sgfGame, int width, int height, Options options) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sgfGame, "model");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(options, "options");

        return new ModelLoader.LoadData<InputStream>(new SgfGameModelLoader.SgfGameCacheKey(sgfGame), new SgfGameModelLoader.SgfGameBitmapFetcher(sgfGame));
    }

    /**
     * Returns true for any SgfGame, so this loader takes every game it is offered.
     */
    @Override
    public final boolean handles(SgfGame sgfGame) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sgfGame, "model");
        return true;
    }

    /**
     * Keeps no state; teardown therefore has nothing to clean up.
     */
    public static final class SgfGameModelLoaderFactory implements ModelLoaderFactory<SgfGame, InputStream> {

        @Override
        public ModelLoader<SgfGame, InputStream> build(MultiModelLoaderFactory multiFactory) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");
            return new SgfGameModelLoader();
        }

        @Override
        public void teardown() {
        }
    }

    public static final class SgfGameBitmapFetcher implements DataFetcher<InputStream> {
        public SgfGameBitmapFetcher(SgfGame game) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(game, "game");
            this.game = game;
        }

        /**
         * Remembers the stream passed to the callback so cleanup can close it; null before
         * loadData.
         */
        public ByteArrayInputStream stream;

        public final SgfGame game;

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
         * Nothing to interrupt: drawing and encoding both complete within loadData.
         */
        @Override
        public final void cancel() {
        }

        /**
         * LOCAL tells Glide the data was made on the device, not loaded over a network.
         */
        @Override
        public final com.bumptech.glide.load.DataSource getDataSource() {
            return com.bumptech.glide.load.DataSource.LOCAL;
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priority, "priority");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
            // Builds the board image from the game; the bitmap is only used for the compression
            // step below.
            Bitmap bitmap = SgfBoardLoader.buildBoardBitmap(this.game);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 100 gives the least compression loss; JPEG has no alpha channel, so
            // transparency is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            InputStream parcelFileDescriptor = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            // Assigning the field before the callback ensures cleanup closes this same stream once
            // Glide is finished with it.
            callback.onDataReady(this.stream = (ByteArrayInputStream) parcelFileDescriptor);
        }
    }

    public static final class SgfGameCacheKey implements Key {

        public final SgfGame game;

        /**
         * The digest gets only the decimal text of the game's hashCode, e.g. a hash of -42 adds
         * the bytes "-42"; games with equal hashes share one disk entry, and a game whose hash
         * changes after edits gets a fresh one.
         */
        @Override
        public final void updateDiskCacheKey(MessageDigest messageDigest) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
            String string = String.valueOf(this.game.hashCode());
            Charset charset = Key.CHARSET;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charset, "CHARSET");
            byte[] data = string.getBytes(charset);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "getBytes(...)");
            messageDigest.update(data);
        }

        /**
         * Memory-cache matching relies on SgfGame.equals, which lines up with the disk key only if
         * SgfGame keeps equals and hashCode consistent.
         */
        @Override
        public final boolean equals(Object other) {
            if (other instanceof SgfGameModelLoader.SgfGameCacheKey) {
                SgfGame currentKey = ((SgfGameModelLoader.SgfGameCacheKey) other).game;
                return kotlin.jvm.internal.Intrinsics.areEqual(this.game, currentKey);
            }
            return false;
        }

        /**
         * Uses the game's own hash so it agrees with equals.
         */
        @Override
        public final int hashCode() {
            return this.game.hashCode();
        }

        public SgfGameCacheKey(SgfGame game) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(game, "game");
            this.game = game;
        }
    }


}
