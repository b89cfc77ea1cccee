/*
 * Glide request builder that overrides each chained option method to call the inherited version
 * and cast the result back to AppRequestBuilder. Callers can therefore chain calls without losing
 * the subclass type. AppRequestManager.k creates these through the four-argument constructor. The
 * copy methods clone, c_5, z_4 and cloneTyped all end up in the inherited z_4.
 */
package app.main;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class AppRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public final RequestBuilder C(Object obj) {
        // C and D both go through the inherited E and only add the cast.
        return (AppRequestBuilder) E(obj);
    }

    @Override
    public final RequestBuilder D(String str) {
        return (AppRequestBuilder) E(str);
    }

    /**
     * Calls super.z_4 directly. Because z_4 is overridden to call this method, calling this.z_4
     * here would recurse without end.
     */
    public final AppRequestBuilder<TranscodeType> cloneTyped() {
        return (AppRequestBuilder) super.z_4();
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions options) {
        // Routes to the inherited x_4, not the inherited a, so a and x_4 behave the same here.
        return (AppRequestBuilder) super.x_4(options);
    }

    @Override
    public final BaseRequestOptions c_5() {
        return (AppRequestBuilder) super.z_4();
    }

    @Override
    public final Object clone() {
        return (AppRequestBuilder) super.z_4();
    }

    @Override
    public final BaseRequestOptions d(Class cls) {
        return (AppRequestBuilder) super.d(cls);
    }

    @Override
    public final BaseRequestOptions e(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.e(strategy);
    }

    @Override
    public final BaseRequestOptions f(DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public final BaseRequestOptions i() {
        // Sets the inherited flag t directly and returns this builder. It does not call the
        // inherited i.
        t = true;
        return this;
    }

    @Override
    public final BaseRequestOptions j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final BaseRequestOptions k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public final BaseRequestOptions l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public final BaseRequestOptions n(int width, int height) {
        return (AppRequestBuilder) super.n(width, height);
    }

    @Override
    public final BaseRequestOptions o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public final BaseRequestOptions q(Option option, Object value) {
        return (AppRequestBuilder) super.q(option, value);
    }

    @Override
    public final BaseRequestOptions r(Key key) {
        return (AppRequestBuilder) super.r(key);
    }

    @Override
    public final BaseRequestOptions s() {
        return (AppRequestBuilder) super.s();
    }

    @Override
    public final BaseRequestOptions v() {
        return (AppRequestBuilder) super.v();
    }

    @Override
    public final RequestBuilder w(RequestListener listener) {
        return (AppRequestBuilder) super.w(listener);
    }

    @Override
    public final RequestBuilder x_4(BaseRequestOptions options) {
        return (AppRequestBuilder) super.x_4(options);
    }

    public AppRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        // The constructor AppRequestManager.k uses; it passes that manager's inherited a and b
        // fields.
        super(glide, requestManager, cls, context);
    }

    @Override
    public final RequestBuilder z_4() {
        // Overridden copy entry point; it goes through cloneTyped so the copy keeps the
        // AppRequestBuilder type.
        return cloneTyped();
    }
}
