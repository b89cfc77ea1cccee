/*
 * Implements several callback interfaces in one class, where the type fixed at construction picks
 * the branch taken in c and r and what target and state hold. The (CB, RI) constructor always
 * yields type 5, and the int constructor builds its own objects. snapshot needs a Map target with
 * null state, register needs an ArrayMap state, and f and e cast target to a viewport or a Sg. The
 * default branches of c and r run the same locked CB sequence: update its PC for target, then, if
 * PC.e() is true, pass PC.a() to CB.c.
 */
package app.registry;

import android.graphics.Point;
import android.os.RemoteException;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import com.google.android.gms.internal.ads.CB;
import com.google.android.gms.internal.ads.Ek;
import com.google.android.gms.internal.ads.GQ;
import com.google.android.gms.internal.ads.H50;
import com.google.android.gms.internal.ads.L50;
import com.google.android.gms.internal.ads.LO;
import com.google.android.gms.internal.ads.M50;
import com.google.android.gms.internal.ads.N3_2;
import com.google.android.gms.internal.ads.PC;
import com.google.android.gms.internal.ads.RI;
import com.google.android.gms.internal.ads.Sg;
import com.google.android.gms.internal.ads.Sk;
import com.google.android.gms.internal.ads.Tk;
import com.google.android.gms.internal.ads.UN;
import com.google.android.gms.internal.ads.X10;
import com.google.android.gms.internal.ads.YG;
import com.google.android.gms.internal.ads.fD;
import com.google.android.gms.internal.ads.or;
import com.google.android.gms.internal.ads.qP;
import com.google.android.gms.internal.ads.rP;
import com.google.android.gms.internal.ads.w50;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTypeHandler implements k4.c_2, GQ, YG, H50 {

    public final int type;
    public Object state;
    public final Object target;

    public MultiTypeHandler(CB cb, RI ri) {
        type = 5;

        target = ri;
        state = cb;
    }

    public MultiTypeHandler(Object target, Object state, int t) {
        this.type = t;
        this.target = target;
        this.state = state;
    }

    public MultiTypeHandler(Object target, int t, Object state) {
        this.type = t;
        this.target = target;
        this.state = state;
    }

    /**
     * Type 1 pairs a ConcurrentHashMap with an AtomicInteger at 0; type 6 leaves state null, which
     * snapshot relies on; every other type gets an AtomicReference plus the ArrayMap that register
     * fills.
     */
    public MultiTypeHandler(int type) {
        this.type = type;
        switch (type) {
            case 1:
                target = new ConcurrentHashMap();
                state = new AtomicInteger(0);
                break;
            case 6:
                target = new HashMap();
                break;
            default:
                target = new AtomicReference();
                state = new ArrayMap();
                break;
        }
    }

    // Only checks that the value has the expected type.
    @Override
    public void a(Object o) {
        switch (type) {
            case 7:
                X10 x10 = (X10) o;
                break;
            default:
                X10 e = (X10) o;
                break;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void c(Object o) {
        // Type 4 hands the value to the Tk target; every other type casts it to fD.
        switch (type) {
            case 4:
                ((Tk) target).a(o);
                break;
            default:
                fD item = (fD) o;
                // Holding the CB lock makes the update and the follow-up check one step for all
                // handlers sharing that CB.
                synchronized (((CB) state)) {
                    ((PC) (((CB) state).h)).c(item, (RI) target);
                    if (((PC) ((CB) state).h).e()) {
                        ((CB) state).c(((PC) ((CB) state).h).a());
                    }
                }
                break;
        }
    }

    /**
     * Works only when state is an ArrayMap, as the default int constructor sets; other types fail the
     * cast.
     */
    public final void register(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List paths) {
        synchronized ((ArrayMap) state) {
            ((ArrayMap) state).put(new MultiClassKey(dataClass, resourceClass, transcodeClass), paths);
        }
    }

    /**
     * The first call copies target into an unmodifiable HashMap and caches it in state, so entries
     * added to target later are never seen.
     */
    public synchronized Map snapshot() {
        if (state == null) {
            state = Collections.unmodifiableMap(new HashMap<>((Map) target));
        }
        return (Map) state;
    }

    @Override
    public void e(Y3.b_2 payloadInfo) {
        try {
            // Keeps the checked RemoteException catch valid.
            if (false) {
                throw (RemoteException) null;
            }
            ((Sg) target).a(payloadInfo.a());
        } catch (RemoteException remoteException) {
            // Remote failures are logged via Ek.e with an empty message and otherwise swallowed.
            Ek.e("", remoteException);
        }
    }

    // Finds the smallest pixel count that still fills the viewport and adds the group with that limit.
    @Override
    public rP f(int cameraId, or supportedSizes, int[] targetSizes) {
        qP defaults = M50.j;
        w50 viewport = (w50) target;
        int stateEntry = ((int[]) state)[cameraId];
        int maxWidth = viewport.a;
        int maxHeight;
        int maxPixels;
        // Worked example: viewport 1920x1080 and size 1920x1088 give scaledWidth 2073600 <
        // scaledHeight 2088960, so point is (ceil(2073600/1088), 1080) = (1906, 1080); 1920 >=
        // 1867 and 1088 >= 1058 pass, so maxPixels becomes 2088960.
        if (maxWidth != Integer.MAX_VALUE && (maxHeight = viewport.b) != Integer.MAX_VALUE) {
            int smallest = Integer.MAX_VALUE;
            N3_2 size = supportedSizes.c[0];
            int width = size.q;
            if (width > 0) {
                int height = size.r;
                if (height > 0) {
                    int viewportWidth;
                    int viewportHeight;
                    // When viewport.c is set and the size and viewport differ in orientation, the
                    // viewport sides are swapped before comparing.
                    if (viewport.c && (width > height) != (maxWidth > maxHeight)) {
                        viewportWidth = maxHeight;
                        viewportHeight = maxWidth;
                    } else {
                        viewportWidth = maxWidth;
                        viewportHeight = maxHeight;
                    }
                    // Comparing these cross products compares aspect ratios without division; (x +
                    // d - 1) / d rounds the shorter side up, giving the largest box of the size's
                    // aspect ratio inside the viewport.
                    int scaledWidth = width * viewportHeight;
                    int scaledHeight = height * viewportWidth;
                    int utilField = UN.a;
                    Point point;
                    if (scaledWidth >= scaledHeight) {
                        point = new Point(viewportWidth, (scaledHeight + width - 1) / width);
                    } else {
                        point = new Point((scaledWidth + height - 1) / height, viewportHeight);
                    }
                    int currentWidth = size.q;
                    int pixels = currentWidth * height;
                    // Both sides must reach 98% of that box, truncated to int; only the entry at
                    // index 0 is examined, so smallest ends as its pixel count or MAX_VALUE.
                    if (currentWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < smallest) {
                        smallest = pixels;
                    }
                }
            }
            maxPixels = smallest;
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        LO builder = new LO();
        int pixelCount = supportedSizes.c[0].a();
        // With no limit the flag is always true; otherwise c[0].a() must be neither -1 nor above
        // maxPixels.
        boolean withinLimit = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
        builder.J(new L50(cameraId, supportedSizes, viewport, targetSizes[0], withinLimit));
        return builder.N();
    }

    @Override
    public void r(Throwable th) {
        // Type 4 calls d() on the Sk in state; other types run the locked CB sequence, calling
        // PC.b with target where c calls PC.c.
        switch (type) {
            case 4:
                ((Sk) state).d();
                break;
            default:
                synchronized ((CB) state) {
                    ((PC) ((CB) state).h).b((RI) target);
                    if (((PC) ((CB) state).h).e()) {
                        ((CB) state).c(((PC) ((CB) state).h).a());
                    }
                }
                break;
        }
    }
}
