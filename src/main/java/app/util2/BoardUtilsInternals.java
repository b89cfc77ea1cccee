/*
 * The part of BoardUtils that is Google Mobile Ads' internal code merged into it: its
 * implementations of the internal interfaces P_2, GQ and nX (c destroys an internal um ad object;
 * d, g and r do nothing). No registry serves those internal classes and nothing in the app calls
 * these members, so this part stays out of the build (it is on the pom's staging list).
 */
package app.util2;

import com.google.android.gms.internal.ads.GQ;
import com.google.android.gms.internal.ads.P_2;
import com.google.android.gms.internal.ads.nX;
import com.google.android.gms.internal.ads.um;

public class BoardUtilsInternals implements P_2, GQ, nX {

    @Override
    public void c(Object o) {
        ((um) o).destroy();
    }

    @Override
    public void d() {}

    @Override
    public void g() {}

    @Override
    public void r(Throwable e) {}
}
