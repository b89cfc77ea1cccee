package cn.garlavik.aq.module.common;

import sgf.SgfGame;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import g3.f_2;
import g3.h_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import m3.q_2;
import m3.r_2;
import m3.u_2;

import app.main.SgfBoardLoader;

public final class SgfGameModelLoader implements q_2<SgfGame, InputStream> {

    @Override
    public final q_2.a_2<InputStream> a(SgfGame sgfGame, int width, int height, h_2 options) {
        L6.j_2.f(sgfGame, "model");
        L6.j_2.f(options, "options");

        return new q_2.a_2<InputStream>(new SgfGameModelLoader.SgfGameCacheKey(sgfGame), new SgfGameModelLoader.SgfGameBitmapFetcher(sgfGame));
    }

    @Override
    public final boolean b(SgfGame sgfGame) {
        L6.j_2.f(sgfGame, "model");
        return true;
    }

    public static final class SgfGameModelLoaderFactory implements r_2<SgfGame, InputStream> {

        @Override
        public q_2<SgfGame, InputStream> d(u_2 multiFactory) {
            L6.j_2.f(multiFactory, "multiFactory");
            return new SgfGameModelLoader();
        }
    }

    public static final class SgfGameBitmapFetcher implements DataFetcher<InputStream> {
        public SgfGameBitmapFetcher(SgfGame game) {
            L6.j_2.f(game, "game");
            this.game = game;
        }

        public ByteArrayInputStream stream;

        public final SgfGame game;

        @Override
        public final Class<InputStream> a() {
            return InputStream.class;
        }

        @Override
        public final void b() {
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

        @Override
        public final void cancel() {
        }

        @Override
        public final g3.a_2 e() {
            return g3.a_2.LOCAL;
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
            L6.j_2.f(priority, "priority");
            L6.j_2.f(callback, "callback");
            Bitmap bitmap = SgfBoardLoader.buildBoardBitmap(this.game);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            InputStream parcelFileDescriptor = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            callback.onDataReady(this.stream = (ByteArrayInputStream) parcelFileDescriptor);
        }
    }

    public static final class SgfGameCacheKey implements f_2 {

        public final SgfGame game;

        @Override
        public final void b(MessageDigest messageDigest) {
            L6.j_2.f(messageDigest, "messageDigest");
            String string = String.valueOf(this.game.hashCode());
            Charset charset = f_2.a;
            L6.j_2.e(charset, "CHARSET");
            byte[] data = string.getBytes(charset);
            L6.j_2.e(data, "getBytes(...)");
            messageDigest.update(data);
        }

        @Override
        public final boolean equals(Object other) {
            if (other instanceof SgfGameModelLoader.SgfGameCacheKey) {
                SgfGame currentKey = ((SgfGameModelLoader.SgfGameCacheKey) other).game;
                return L6.j_2.a(this.game, currentKey);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.game.hashCode();
        }

        public SgfGameCacheKey(SgfGame game) {
            L6.j_2.f(game, "game");
            this.game = game;
        }
    }


}
