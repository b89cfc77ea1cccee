package sgf;

import android.content.Context;
import android.text.TextUtils;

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

import app.util4.StringFormatter;
import app.sql.SqlStatement;

import config.InfoBarSegment;

import overlay.OverlayEvents;

import wrapper.ValueWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Parses SGF text into a game; the other constructors make a callback whose behaviour is chosen by kind.
 */
public final class SgfFiles implements zk, GQ, Vm, E9, Au, rE, lI, ot, YG {
	public final int kind;
	public Object value;

	public SgfFiles() {
		this.kind = 1;
		this.value = new ArrayList<>();
	}

	public SgfFiles(int kind) {
		this.kind = 13;
	}

	public SgfFiles(W10 sgfGame) {
		this.kind = 12;
		this.value = sgfGame;
	}

	public SgfFiles(String okSgfString) {
		kind = 0;
		String sgf = okSgfString;
		if (sgf.length() > 1 && sgf.charAt(0) == '(' && sgf.charAt(1) != ';' && sgf.charAt(1) != ' '
		        && sgf.charAt(1) != '\n') {
			sgf = sgf.replaceFirst("\\(", "(;");
		}
		if (sgf.startsWith("(;B[") || sgf.startsWith("(;W[")) {
			sgf = sgf.replaceFirst("\\(", "(;FF[4]");
		}
		if (sgf.startsWith(";B[") || sgf.startsWith(";W[")) {
			sgf = StringFormatter.concat("(;FF[4]", sgf, ")");
		}
		if (sgf.startsWith("B[") || sgf.startsWith("W[")) {
			String[] str = sgf.split(";");
			StringBuilder sb = new StringBuilder();
			for (String s : str) {
				if (s.length() == 5) {
					if (s.charAt(2) == 'Z') {
						if (s.charAt(3) == '2') {
							sb.append("AB[");
							sb.append(SgfNode2.pointToString(new int[]{3, 3}));
							sb.append("][");
							sb.append(SgfNode2.pointToString(new int[]{15, 15}));
						} else {
							continue;
						}							
					} else {
						char c = s.charAt(2);
						int pointX = c - 'A';
						char d = s.charAt(3);
						int pointY = d - 'A';
						if (pointX > 8) {
							pointX = c - 'A' - 1;
						} 
						if (pointY > 8) {
							pointY = d - 'A' - 1;
						}
						sb.append(s.charAt(0));
						sb.append("[");
						sb.append(SgfNode2.pointToString(new int[]{pointX, pointY}));
					}
					sb.append("];");														
				}
			}
			sgf = "(;FF[4];" + sb + ")";
		}
		try {
			if (sgf.length() > 4 && sgf.substring(0, 4).contains("\\HS")) {
				HsParser p = new HsParser(sgf);
				this.value = p.parse();
			} else {
				SqlStatement p = new SqlStatement(sgf, 1);
				this.value = p.parse();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			SgfGame sgfGame = new SgfGame();
			this.value = sgfGame;
			sgfGame.root = new SgfNode2();
		}
		((SgfGame) this.value).update();
	}

	public static SgfGame parse(String sgf) {
		return (SgfGame) new SgfFiles(sgf).value;
	}

	public static SgfGame parseStream(InputStream fileinput, String encoding) {
		try {
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			while ((length = fileinput.read(buffer)) != -1) {
				result.write(buffer, 0, length);
			}
			String sgf = result.toString(encoding);
			return parse(sgf);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			try {
				fileinput.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Writes the game to the stream as UTF-8.
	 */
	public static void writeToStream(SgfGame jgameCollection,
	        FileOutputStream file) {
		((SgfGame) jgameCollection).addValue("CA", "UTF-8");
		try (OutputStreamWriter bw = new OutputStreamWriter(file, "UTF-8")) {
			bw.write(((SgfGame) jgameCollection).toSgfString());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static void writeToFile(SgfGame jgameCollection, File file) {
		((SgfGame) jgameCollection).addValue("CA", "UTF-8");
		try (OutputStreamWriter bw = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			bw.write(((SgfGame) jgameCollection).toSgfString());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public final void a(Object obj) {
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
		handler.getClass();
		if (!TextUtils.isEmpty(event.b())) {
			if (!((Boolean) InfoBarSegment.instance.flags.get(jb.V9)).booleanValue()) {
				handler.overlayId = event.b();
			}
		}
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
			handler.overlayId = null;
			handler.pending = null;
			handler.showing = false;
			return;
		case 8160:
		case 8161:
		case 8162:
			HashMap hashMap4 = new HashMap();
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

	public SgfFiles(int i, Object obj) {
		this.kind = i;
		this.value = obj;
	}
}
