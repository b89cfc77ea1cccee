package cn.garlavik.aq.module.common;

import L6.j_2;

import sgf.SgfGame;

import android.graphics.Bitmap;

import cn.garlavik.aq.module.hawkeye.HawkEyeTask;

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

public final class HawkEyeModelLoader implements q_2<HawkEyeTask, InputStream> {

    @Override
    public final q_2.a_2<InputStream> a(HawkEyeTask hawkEyeTask, int width, int height, h_2 options) {
        j_2.f(hawkEyeTask, "model");
        j_2.f(options, "options");
        return new q_2.a_2<>(new HawkEyeCacheKey(hawkEyeTask), new HawkEyeBitmapFetcher(hawkEyeTask));
    }

    @Override
    public final boolean b(HawkEyeTask hawkEyeTask) {
        j_2.f(hawkEyeTask, "model");
        return true;
    }

    public static final class HawkEyeModelLoaderFactory implements r_2<HawkEyeTask, InputStream> {
        @Override

        public q_2<HawkEyeTask, InputStream> d(u_2 multiFactory) {
            j_2.f(multiFactory, "multiFactory");
            return new HawkEyeModelLoader();
        }
    }

    public static final class HawkEyeBitmapFetcher implements DataFetcher<InputStream> {
        public HawkEyeBitmapFetcher(HawkEyeTask task) {
            j_2.f(task, "task");
            this.task = task;
        }

        public ByteArrayInputStream stream;

        public final HawkEyeTask task;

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
            j_2.f(priority, "priority");
            j_2.f(callback, "callback");
            HawkEyeTask hawkEyeTask = this.task;
            j_2.f(hawkEyeTask, "task");
            SgfGame sgfGame = hawkEyeTask.getSgfGame();
            j_2.c(sgfGame);
            Bitmap bitmap = SgfBoardLoader.buildBoardBitmap(sgfGame);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            InputStream parcelFileDescriptor = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            callback.onDataReady(this.stream = (ByteArrayInputStream) parcelFileDescriptor);
        }
    }

    public static final class HawkEyeCacheKey implements f_2 {
        public HawkEyeCacheKey(HawkEyeTask task) {
            j_2.f(task, "task");
            this.task = task;
        }

        public final HawkEyeTask task;

        @Override
        public final void b(MessageDigest messageDigest) {
            j_2.f(messageDigest, "messageDigest");
            String string = String.valueOf(this.task.getFile());
            Charset charset = f_2.a;
            j_2.e(charset, "CHARSET");
            byte[] data = string.getBytes(charset);
            j_2.e(data, "getBytes(...)");
            messageDigest.update(data);
        }

        @Override
        public final boolean equals(Object other) {
            if (other instanceof HawkEyeCacheKey) {
                HawkEyeTask currentKey = ((HawkEyeCacheKey) other).task;
                HawkEyeTask taskKey = this.task;
                return j_2.a(taskKey, currentKey);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.task.hashCode();
        }
    }
}
