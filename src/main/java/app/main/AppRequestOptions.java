/*
 * Glide RequestOptions subclass whose overrides call the inherited methods and cast the result
 * back to AppRequestOptions. Chained option calls keep this type, which AppRequestManager relies
 * on when it stores options. Copying goes through the inherited c_5.
 */
package app.main;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {
    @Override
    public final BaseRequestOptions a(BaseRequestOptions other) {
        return (AppRequestOptions) super.a(other);
    }

    /**
     * Same work as a, but with the AppRequestOptions return type. AppRequestManager.t uses it to
     * merge foreign options into a fresh instance.
     */
    public final AppRequestOptions applyOptions(BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public final BaseRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final BaseRequestOptions c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public final Object clone() {
        // Delegates to the inherited c_5, so clone and c_5 give the same kind of copy.
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public final BaseRequestOptions d(Class cls) {
        return (AppRequestOptions) super.d(cls);
    }

    @Override
    public final BaseRequestOptions e(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @Override
    public final BaseRequestOptions f(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public final BaseRequestOptions i() {
        // Sets the inherited flag t directly and returns this instance, without calling the
        // inherited i.
        t = true;
        return this;
    }

    @Override
    public final BaseRequestOptions j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public final BaseRequestOptions k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final BaseRequestOptions l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public final BaseRequestOptions n(int width, int height) {
        return (AppRequestOptions) super.n(width, height);
    }

    @Override
    public final BaseRequestOptions o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public final BaseRequestOptions q(Option option, Object value) {
        return (AppRequestOptions) super.q(option, value);
    }

    @Override
    public final AppRequestOptions r(Key key) {
        // Unlike the other overrides, this one declares AppRequestOptions as its return type, so
        // callers need no cast.
        return (AppRequestOptions) super.r(key);
    }

    @Override
    public final BaseRequestOptions s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    public final BaseRequestOptions v() {
        return (AppRequestOptions) super.v();
    }
}
