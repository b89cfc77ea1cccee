/*
 * The part of SgfFiles that implements callback interfaces of Google Mobile Ads' internal
 * classes (com.google.android.gms.internal.ads.*) and handles its overlay events: the
 * constructor taking a W10 and the interface methods a, b, c, d, h, handleLmdEvent, r and u,
 * which switch on `kind`. No registry serves those internal classes, so this part stays out of
 * the build (it is on the pom's staging list); the SGF parsing and writing of SgfFiles compiles.
 */
package sgf;

import com.google.android.gms.internal.ads.Au;
import com.google.android.gms.internal.ads.E9;
import com.google.android.gms.internal.ads.GQ;
import com.google.android.gms.internal.ads.I10;
import com.google.android.gms.internal.ads.NB;
import com.google.android.gms.internal.ads.Oi;
import com.google.android.gms.internal.ads.Pk;
import com.google.android.gms.internal.ads.Qi;
import com.google.android.gms.internal.ads.Uk;
import com.google.android.gms.internal.ads.Vm;
import com.google.android.gms.internal.ads.W10;
import com.google.android.gms.internal.ads.W9;
import com.google.android.gms.internal.ads.X10;
import com.google.android.gms.internal.ads.XJ;
import com.google.android.gms.internal.ads.Xm;
import com.google.android.gms.internal.ads.YG;
import com.google.android.gms.internal.ads.as;
import com.google.android.gms.internal.ads.eJ;
import com.google.android.gms.internal.ads.eK;
import com.google.android.gms.internal.ads.f10;
import com.google.android.gms.internal.ads.hK;
import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.kN;
import com.google.android.gms.internal.ads.ka;
import com.google.android.gms.internal.ads.lI;
import com.google.android.gms.internal.ads.lj;
import com.google.android.gms.internal.ads.oE;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.rE;
import com.google.android.gms.internal.ads.rJ;
import com.google.android.gms.internal.ads.xj;
import com.google.android.gms.internal.ads.yk;
import com.google.android.gms.internal.ads.yq;
import com.google.android.gms.internal.ads.zk;
import com.google.android.gms.internal.ads.zu;
import config.InfoBarSegment;
import overlay.OverlayEvents;
import wrapper.ValueWrapper;
import android.content.Context;
import android.text.TextUtils;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class SgfFilesInternals implements zk, GQ, Vm, E9, Au, rE, lI, ot, YG {
	/**
	 * kind decides which branch each interface method takes and is fixed at construction. value
	 * holds the object that branch casts, so the two must be given as a matching pair or the casts
	 * throw ClassCastException.
	 */
	public final int kind;
	public Object value;

	public SgfFilesInternals(W10 sgfGame) {
		// Kind 12 has no case of its own, so a, c and d run their default branches for it.
		this.kind = 12;
		this.value = sgfGame;
	}

	@Override
	public final void a(Object obj) {
		// Kinds 9, 10 and 11 each read value as a different type. Any other kind only casts the
		// argument, so for them nothing happens beyond a ClassCastException on an argument of the
		// wrong type.
		switch (this.kind) {
		case 9:
			Qi holder = (Qi) this.value;
			Oi values = (Oi) holder;
			((lj) obj).m2(new xj(values.a, values.b));
			break;
		case 10:
			XJ pair = (XJ) this.value;
			((hK) obj).c((eK) pair.a, pair.b);
			break;
		case 11:
			Xm target = (Xm) obj;
			int i = f10.T;
			target.z(((I10) this.value).i.d);
			break;
		default:
			X10 callback = (X10) obj;
		}
	}

	@Override
	public final boolean b(String str) {
		yk keywordFilter = new yk(str);
		// The object built from the string is started, and the method returns true once start
		// returns.
		keywordFilter.start();
		return true;
	}

	@Override
	public final void c(Object obj) {
		switch (this.kind) {
		case 4:
			((AtomicInteger) ((Uk) this.value).b).set(1);
			break;
		default:
			oE lock = (oE) this.value;
			// The field copy and the call run while holding value's monitor, so they cannot
			// interleave with other code synchronized on that same object.
			synchronized (lock) {
				((oE) this.value).c = ((yq) obj).f;
				((yq) obj).a();
			}
		}
	}

	@Override
	public final void d() {
		switch (this.kind) {
		case 5:
			((Pk) this.value).c();
			break;
		default:
			oE lock = (oE) this.value;
			// The empty synchronized block only waits until no other thread holds value's monitor,
			// then releases it at once.
			synchronized (lock) {
			}
		}
	}

	@Override
	public final void h(boolean enabled, Context context, as listener) throws zu {
		NB source = (NB) this.value;
		try {
			((rJ) source.b).c(enabled);
			rJ delegate = (rJ) source.b;
			// A Throwable from B1 is wrapped in eJ. The outer catch turns that eJ, or one thrown
			// by c(enabled), into zu carrying the eJ's cause, so a B1 failure leaves with its
			// original Throwable as the cause.
			try {
				delegate.a.B1(new ValueWrapper<>(context));
			} catch (Throwable e) {
				throw new eJ(e);
			}
		} catch (eJ e) {
			throw new zu(e.getCause());
		}
	}

	public final void handleLmdEvent(kN event) {
		OverlayEvents handler = (OverlayEvents) this.value;
		// getClass makes a null value fail with NullPointerException here, before any state is
		// touched.
		handler.getClass();
		if (!TextUtils.isEmpty(event.b())) {
			// The event's overlay id is kept only when it is non-empty and the flag stored under
			// jb.V9 is false. Otherwise the previous id stays.
			if (!((Boolean) InfoBarSegment.instance.flags.get(jb.V9)).booleanValue()) {
				handler.overlayId = event.b();
			}
		}
		// Codes 8152, 8153 and 8155 dispatch the opened, clicked and close events, each with an
		// empty map.
		switch (event.a()) {
		case 8152:
			HashMap hashMap = new HashMap();
			handler.dispatch("onLMDOverlayOpened", hashMap);
			return;
		case 8153:
			HashMap hashMap2 = new HashMap();
			handler.dispatch("onLMDOverlayClicked", hashMap2);
			return;
		case 8155:
			HashMap hashMap3 = new HashMap();
			handler.dispatch("onLMDOverlayClose", hashMap3);
			return;
		case 8157:
			// This code clears the id, pending and showing without dispatching anything.
			handler.overlayId = null;
			handler.pending = null;
			handler.showing = false;
			return;
		case 8160:
		case 8161:
		case 8162:
			HashMap hashMap4 = new HashMap();
			// Codes 8160 to 8162 share one failure event, with the code passed on as text, for
			// example "8161". Every other code is ignored.
			hashMap4.put("error", String.valueOf(event.a()));
			handler.dispatch("onLMDOverlayFailedToOpen", hashMap4);
			return;
		default:
			return;
		}
	}

	@Override
	public final void r(Throwable error) {
		((AtomicInteger) ((Uk) this.value).b).set(-1);
	}

	@Override
	public final void u(ka target) {
		target.h((W9) this.value);
	}

	public SgfFilesInternals(int i, Object obj) {
		// This constructor accepts any pairing, so the caller must pass a value of the type that
		// kind's branches cast to.
		this.kind = i;
		this.value = obj;
	}
}
