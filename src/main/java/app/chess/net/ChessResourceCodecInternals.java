/*
 * The part of ChessResourceCodec that is Google Mobile Ads' internal code merged into it: the
 * Y2_2, GQ and mW implementations (an empty error and position callback, a release call on yq, an
 * unknown length, a fixed seek map and a Signature factory). No registry serves those internal
 * classes and nothing in the app calls these members, so this part stays out of the build (it is
 * on the pom's staging list); the Fox game-page parser and the GIF encoder of ChessResourceCodec
 * compile.
 */
package app.chess.net;

import com.google.android.gms.internal.ads.GQ;
import com.google.android.gms.internal.ads.V_2;
import com.google.android.gms.internal.ads.Y2_2;
import com.google.android.gms.internal.ads.mW;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.yq;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

public final class ChessResourceCodecInternals implements Y2_2, GQ, mW {
    @Override
    public void r(Throwable t) {
    }

    @Override
    public void j(long value) {
    }

    @Override
    public void c(Object object) {
        ((yq) object).u();
    }

    @Override
    public long d(V_2 input) {
        return -1;
    }

    @Override
    public u0_2 e() {
        return new t0_2(-9223372036854775807L, 0L);
    }

    @Override
    public Object g(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null
                ? Signature.getInstance(algorithm)
                : Signature.getInstance(algorithm, provider);
    }
}
