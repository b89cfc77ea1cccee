/*
 * Glide request manager that makes every builder it creates an AppRequestBuilder. It also makes
 * sure any options it is given are held as AppRequestOptions. Both m and k build new requests, and
 * the other overrides only cast the inherited result.
 */
package app.main;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {
    @Override
    public final RequestBuilder k(Class cls) {
        // Every typed builder request goes through here, so all builders carry this manager and
        // its inherited a and b fields.
        return new AppRequestBuilder(a, this, cls, b);
    }

    @Override
    public final RequestBuilder l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public final RequestBuilder m() {
        // Goes through k, so Drawable requests get an AppRequestBuilder as well.
        return (AppRequestBuilder) k(Drawable.class);
    }

    @Override
    public final RequestBuilder p(Object obj) {
        return (AppRequestBuilder) super.p(obj);
    }

    @Override
    public final RequestBuilder q(String str) {
        return (AppRequestBuilder) super.q(str);
    }

    @Override
    public final void t(RequestOptions options) {
        // Plain RequestOptions are copied into a new AppRequestOptions by applyOptions before they
        // are stored, so later casts to AppRequestOptions hold. An AppRequestOptions instance is
        // passed on unchanged.
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().applyOptions(options);
        }
        super.t(options);
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
