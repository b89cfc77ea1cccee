// Stand-in for TogetherAd (com.github.ifmvo:TogetherAd, core), which the registry doesn't serve:
// loads an image from its URL on a background thread and shows it in the view.
package com.ifmvo.togetherad.core.custom.native_.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultImageLoader implements AdImageLoader {
    @Override
    public void loadImage(Context context, final ImageView imageView, final String imgUrl) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(imgUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // the view keeps what it showed
            }
            final Bitmap loaded = bitmap;
            if (loaded != null) {
                new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(loaded));
            }
        }, "DefaultImageLoader").start();
    }
}
