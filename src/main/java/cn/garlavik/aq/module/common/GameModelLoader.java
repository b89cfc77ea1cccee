package cn.garlavik.aq.module.common;

import go.engine.Board;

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

import app.main.BoardImageRenderer;

/**
 * 自定义Glide的棋盘ModelLoader
 */
public final class GameModelLoader implements q_2<Board, InputStream> {

    @Override
    public final q_2.a_2<InputStream> a(Board board, int width, int height, h_2 options) {
        L6.j_2.f(board, "model");
        L6.j_2.f(options, "options");


        return new q_2.a_2<InputStream>(new GameModelLoader.GameCacheKey(board), new GameModelLoader.GameBitmapFetcher(board));
    }

    @Override
    public final boolean b(Board board) {
        L6.j_2.f(board, "model");
        return true;
    }

    public static final class GameBitmapFetcher implements DataFetcher<InputStream> {
        public ByteArrayInputStream stream;

        public final Board game;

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
            Bitmap bitmap = BoardImageRenderer.renderBoard(this.game);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            InputStream parcelFileDescriptor = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            callback.onDataReady(this.stream = (ByteArrayInputStream) parcelFileDescriptor);
        }

        public GameBitmapFetcher(Board board) {
            L6.j_2.f(board, "game");
            this.game = board;
        }
    }

    public static final class GameCacheKey implements f_2 {

        public final Board game;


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
            if (other instanceof GameCacheKey) {
                Board currentKey = ((GameCacheKey) other).game;
                return L6.j_2.a(this.game, currentKey);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.game.hashCode();
        }

        public GameCacheKey(Board board) {
            L6.j_2.f(board, "game");
            this.game = board;
        }
    }

    public static final class GameModelLoaderFactory implements r_2<Board, InputStream> {
        @Override
        public q_2<Board, InputStream> d(u_2 multiFactory) {
            L6.j_2.f(multiFactory, "multiFactory");
            return new GameModelLoader();
        }
    }
}
