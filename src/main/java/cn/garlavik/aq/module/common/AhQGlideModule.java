/*
 * Registers four custom Glide model loaders, so that ProPredictGame, SgfGame, Board and
 * HawkEyeTask objects can be handed to Glide and turned into image data as an InputStream. Each
 * factory supplies the loader that renders its model type.
 */
package cn.garlavik.aq.module.common;

import go.engine.Board;

import sgf.SgfGame;

import android.content.Context;

import cn.garlavik.aq.module.guess.ProPredictGame;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

@GlideModule
public final class AhQGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // prepend puts each loader ahead of any loader already registered for the same model and
        // data class pair, so Glide tries these first.
        registry.prepend(ProPredictGame.class, InputStream.class, new GameModelLoader2.Factory());

        registry.prepend(SgfGame.class, InputStream.class, new SgfGameModelLoader.SgfGameModelLoaderFactory());
        registry.prepend(Board.class, InputStream.class, new GameModelLoader.GameModelLoaderFactory());
        registry.prepend(HawkEyeTask.class, InputStream.class, new HawkEyeModelLoader.HawkEyeModelLoaderFactory());
    }
}
