package cn.garlavik.aq.module.common;

import go.engine.Board;

import sgf.SgfGame;

import android.content.Context;

import cn.garlavik.aq.module.guess.ProPredictGame;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

public final class AhQGlideModule extends w3.a_2 {
    @Override
    public final void a(Context context, Glide glide, Registry registry) {
        registry.d(ProPredictGame.class, InputStream.class, new GameModelLoader2.Factory());

        registry.d(SgfGame.class, InputStream.class, new SgfGameModelLoader.SgfGameModelLoaderFactory());
        registry.d(Board.class, InputStream.class, new GameModelLoader.GameModelLoaderFactory());
        registry.d(HawkEyeTask.class, InputStream.class, new HawkEyeModelLoader.HawkEyeModelLoaderFactory());
    }
}
