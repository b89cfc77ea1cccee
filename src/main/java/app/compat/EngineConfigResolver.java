/*
 * Collects unrelated static helpers: little-endian byte I/O, in-memory inflate and deflate, Opus
 * packet timing, precondition checks, Intent extras, external-storage directory mapping,
 * engine-config lookup and an instant-app check. Most helpers stand alone. The only shared state
 * is the pair of instant-app cache fields, which are touched only inside the synchronized
 * isInstantApp2. Tracker creation flows from createTracker into createTrackerWithConfig, and
 * readLittleEndian builds on readFully. The class also implements four interfaces with empty or
 * trivial methods.
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;

import app.util.GoUtils;
import app.util2.Features;
import app.util2.Listener;

import analyser.engine.AnalyseThreadApi;

import gtp.AnalyserConnection;

import app.engine.LocalLeelaClient;
import app.engine.kata.KataEngineClient;
import app.engine2.RemoteLeelaClient;
import kata.remote.RemoteKataEngine;
import kata.remote.RemoteKataClient;

import app.image.UriUtils;
import kotlin.jvm.functions.Function0;
import app.stream.LazyValue;
import app.list.ItemList;
import app.list.RealExtendableDataSource;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;

import game.GameController;

import platform.SdkChecks;

import kotlin.Pair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedDispatcherOwner;

import cn.garlavik.aq.core.IConfig;

import com.google.android.gms.internal.ads.CV;
import com.google.android.gms.internal.ads.DK;
import com.google.android.gms.internal.ads.ER;
import com.google.android.gms.internal.ads.Ek;
import com.google.android.gms.internal.ads.KK;
import com.google.android.gms.internal.ads.Lb;
import com.google.android.gms.internal.ads.NT;
import com.google.android.gms.internal.ads.PW;
import com.google.android.gms.internal.ads.QD;
import com.google.android.gms.internal.ads.QW;
import com.google.android.gms.internal.ads.Qb;
import com.google.android.gms.internal.ads.UT;
import com.google.android.gms.internal.ads.UW;
import com.google.android.gms.internal.ads.WT;
import com.google.android.gms.internal.ads.bi;
import com.google.android.gms.internal.ads.gc;
import com.google.android.gms.internal.ads.iX;
import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.kL;
import com.google.android.gms.internal.ads.nR;
import com.google.android.gms.internal.ads.nX;
import com.google.android.gms.internal.ads.pT;
import com.google.android.gms.internal.ads.rR;
import com.google.android.gms.internal.ads.wK;
import com.google.android.gms.internal.ads.xK;
import com.google.android.gms.internal.ads.zT;

import info.InfoBarSegment;
import info.BoardController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import kotlinx.coroutines.CoroutineExceptionHandler;

import board.BoardSettingsScreen;

/**
 * Holds no instance state. Apart from the static helpers it only supplies interface methods that
 * do nothing or return a fresh set.
 */
public class EngineConfigResolver implements Listener, GameController, bi, nX {

	/**
	 * The application context for which instantAppCache was computed. A call with a different
	 * application context forces a fresh check.
	 */
	public static Context appContext;
	/**
	 * The cached instant-app answer, null until first computed. It is read and written only inside
	 * the synchronized isInstantApp2, so the class lock guards it.
	 */
	public static Boolean instantAppCache;

	/**
	 * Writes the lowest octets bytes of value, least significant first. For example, 0x1234 with 2
	 * octets gives 0x34 then 0x12. Higher bytes are dropped, and an octets of 0 writes an empty
	 * array.
	 */
	public static void writeLittleEndian(ByteArrayOutputStream out, long value, int octets) throws IOException {
		byte[] b = new byte[octets];
		for (int i = 0; i < octets; i++) {
			b[i] = (byte)((value >> (8 * i)) & 0xFF);
		}
		out.write(b);
	}

	/**
	 * Only the low 16 bits survive, so 70000 is written as 4464 (70000 − 65536).
	 */
	public static void writeUnsignedShort(ByteArrayOutputStream out, int value) throws IOException {
		writeLittleEndian(out, value, 2);
	}

	// MurmurHash3 mixing of a single 32-bit block
	public static int murmurMix(int hash) {
		// Each product is computed in long and narrowed back to int by the compound assignment,
		// keeping only the low 32 bits. An input of 0 stays 0.
		hash *= 0xcc9e2d51L;
		hash = Integer.rotateLeft(hash, 15);
		hash *= 461845907L;
		return hash;
	}

	/**
	 * Picks a feature flag from type minus 2 and returns an xK only when that flag's d() result is
	 * true. Every other path yields a KK, including a false DK.a() and an unmapped type. Per the
	 * switch, types 4, 5, 8, 9 and 10 use Qb.c; 6 and 11 to 15 use Qb.d; 7 uses Qb.b; and 22 and
	 * 23 use Qb.e.
	 */
	public static wK createTracker(Context context, int type) {
		Lb flag;
		
		if(!DK.a()) return new KK();
		
		switch(type - 2) {
			case 2:
			case 3:
			case 6:
			case 7:
			case 8:
				flag = Qb.c;
				break;
			case 4:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
				flag = Qb.d;
				break;
			case 5:
				flag = Qb.b;
				break;
			
			case 20:
			case 21:
				flag = Qb.e;
				break;
			default:
				return new KK();
		}
		return (Boolean) flag.d() ? new xK(context, type) : new KK();
	}
		
	/**
	 * A parse failure surfaces as GeneralSecurityException, with the IOException kept as the
	 * cause.
	 */
	public static rR getKeysetHandle(byte[] serialized) throws GeneralSecurityException {
		CV keyset;
		try {
			keyset = CV.z(serialized, UW.c);
		} catch (IOException e) {
			throw new GeneralSecurityException("Failed to parse proto", e);
		}
		zT registry = zT.b;
		NT serialization = NT.a(keyset);
		WT map = (WT) registry.a.get();

		// Builds a lookup key from NT.class and the serialization's a field. When the registry map
		// has no entry for that key, the serialization is wrapped in a new pT; otherwise
		// registry.c produces the result.
		UT key = new UT(NT.class, serialization.a);
		return !map.d.containsKey(key) ? new pT(serialization) : registry.c(serialization);
	}
		
	/**
	 * Accepts only 0 ≤ i < i2, so when i2 is zero or negative every index throws.
	 */
	public static void checkIndex(int i, int i2) {
		if (i < 0 || i >= i2) {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Logging happens only when gc.a.d() yields true, and that value is re-read on every call.
	 */
	public static void logDebug(String message) {
		boolean isAppDebug = ((Boolean) gc.a.d());
		if(isAppDebug) {
			Ek.b(message);
		}
	}
	
	/**
	 * Stores runtimeException only if the reference is still empty. The loop retries while the
	 * slot reads null and returns without storing once any exception is present, so the first one
	 * set is kept.
	 */
	public static void setFirstException(AtomicReference atomicReference, RuntimeException runtimeException) {
		do {
			if(atomicReference.compareAndSet(null, runtimeException))
				return;
		} while(
			atomicReference.get() == null
			|| atomicReference.get() == null
		);
	}

	/**
	 * A null object hashes as 0, and murmurMix(0) is 0, so null always maps to 0.
	 */
	public static int hashObject(Object obj) {
		return murmurMix((obj == null ? 0 : obj.hashCode()));
	}
	
	// Reads the clock reference of the packet at the given position, if it carries one.
	public static long readFrameTimestamp(kL packet, int i, int tableSize) {
		packet.i(i);
		if(packet.n() >= 5) {
			int nalPrefix = packet.q();
			// The header value must have bit 23 clear, bits 8 to 20 equal to tableSize and bit 5
			// set. In addition, v() must be at least 7 with bit 4 set and n() at least 7 before
			// six bytes are copied.
			if((nalPrefix & 8388608) == 0 && (nalPrefix >> 8 & 8191) == tableSize && (nalPrefix & 32) != 0
				&& packet.v() >= 7 && packet.n() >= 7 && (packet.v() & 16) == 16) {
				byte[] bys;
				long ret;
				bys = new byte[6];
				packet.e(0, bys, 6);
				// Builds a 33-bit value from the first five copied bytes. Bytes 0 to 3 fill bits
				// 32 down to 1, and the top bit of byte 4 becomes bit 0. For example, bytes 00 00
				// 00 01 80 give 2 + 1 = 3.
				ret =
						  (bys[0] & 0xFFL) << 25
						| (bys[1] & 0xFFL) << 17
						| (bys[2] & 0xFFL) << 9
						| (bys[3] & 0xFFL) << 1
						| (bys[4] & 0xFFL) >> 7
				;

				return ret;
			}
		}
		// The sentinel equals Long.MIN_VALUE + 1, which a 33-bit result can never produce.
		return -9223372036854775807L; // no timestamp
	}

	/**
	 * Only an xK result is configured further. Any other tracker from createTracker is returned
	 * untouched.
	 */
	public static wK createTrackerWithConfig(
			Context context,
			int containerType,
			int startPlayTrackingOnCreativeView,
			BoardController bannerTrackerConfig
	) {
		
		wK tracker = createTracker(context, containerType);
		
		if(tracker instanceof xK) {
			tracker.i();
			tracker.a(startPlayTrackingOnCreativeView);
			
			String adResponseInfo = bannerTrackerConfig.tag;
			// The tag is applied only when it is non-empty and matches the regex stored in
			// settings under jb.N7. Pattern.matches requires the whole tag to match, not a
			// substring.
			if(!TextUtils.isEmpty(adResponseInfo) 
			&& Pattern.matches((String)InfoBarSegment.instance.settings.get(jb.N7), adResponseInfo)) {
				tracker.B(bannerTrackerConfig.tag);
			}
		}

		return tracker;	
	}
	
	/**
	 * Serializes message.a into the stream held by out.b through a writer whose buffer is P()
	 * capped at 4096 bytes. The stream is closed in finally, so it is closed even when
	 * serialization throws.
	 */
	public static void writeTo(nR message, QD out) throws IOException {
		iX payload = message.a;
		OutputStream stream = (OutputStream)out.b;
		try {
			int size = payload.P();
			Logger logger = QW.c;
			PW writer = new PW(stream, (size > 4096) ? 4096 : size);
			payload.q(writer);
			if(writer.g > 0) {
				writer.G();
			}
		} finally {
			stream.close();
		}
	}
	
	/**
	 * Unlike requireNonNull, this reports a null as IllegalStateException and carries no message.
	 */
	public static void checkNotNullState(Object o) {
		if (o == null) {
			throw new IllegalStateException();
		}
	}

	public static byte[] getKeyBytes(ER parameters) throws GeneralSecurityException {
		zT registry = zT.b;
		return ((NT)registry.d(parameters)).b.f();
	}

	public static void checkArgument(boolean z) {
		if (!z) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Returns three entries in order: the header array itself, the codec delay and the seek
	 * pre-roll. Bytes 10 and 11 form a little-endian sample count at 48000 per second, so 0x38,
	 * 0x01 is 312 samples and gives 312 × 1e9 / 48000 = 6,500,000 ns. The header must be at least
	 * 12 bytes long, and the multiply happens in long before the divide.
	 */
	public static ArrayList buildOpusHeaderPackets(byte[] commentHeader) {
		// Codec delay, in nanoseconds, as a 64-bit native-order integer.
		long codecDelayNs = 1000000000L * (((commentHeader[11] & 0xFF) << 8) | (commentHeader[10] & 0xFF)) / 48000L;

		// Seek pre-roll, in nanoseconds, as a 64-bit native-order integer.
		long seekPreRollNs = 80000000L;

		ArrayList streamInfo = new ArrayList(3);
		streamInfo.add(commentHeader);
		streamInfo.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(codecDelayNs).array());
		streamInfo.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(seekPreRollNs).array());

		return streamInfo;
	}

	public static void checkArgumentWithMessage(String str, boolean z) {
		if (!z) {
			throw new IllegalArgumentException(str);
		}
	}

	public static void checkState(boolean z) {
		if (!z) {
			throw new IllegalStateException();
		}
	}

	/**
	 * Returns the packet duration in microseconds. The frame count comes from the low two bits of
	 * the first byte: 0 gives 1, 1 or 2 gives 2, and 3 takes the low six bits of the second byte.
	 * The frame length comes from the configuration number in the top five bits.
	 */
	public static long getPacketDuration(byte mode, byte packetByte) {
		int toc = mode & 0xFF;
		int frameCount;
		switch (toc & 3) {
			case 0:
				frameCount = 1;
				break;
			case 1:
			case 2:
				frameCount = 2;
				break;
			default:
				frameCount = packetByte & 0x3F;
				break;
		}

		int frameMultiplier;
		// For example, first byte 0xFC has configuration 31, so a frame is 2500 << 3 = 20000 µs,
		// and its low bits 0 mean one frame: 20000. First byte 0x1B has configuration 3, giving
		// 60000 µs per frame, and its code 3 with a second byte of 0x02 means 2 frames: 120000.
		if (toc >> 3 >= 16) {
			// Configurations >= 16 have 2.5, 5, 10 or 20 ms frames.
			frameMultiplier = 2500 << (toc >> 3 & 3);
		} else if (toc >> 3 >= 12) {
			// Configurations >= 12 have 10 or 20 ms frames.
			frameMultiplier = 10000 << (toc >> 3 & 1);
		} else {
			// Configurations < 12 have 10, 20, 40 or 60 ms frames.
			frameMultiplier = (toc >> 3 & 3) == 3 ? 60000 : 10000 << (toc >> 3 & 3);
		}
		return (long) frameCount * frameMultiplier;
	}
	
	/**
	 * Loops because read may return fewer bytes than asked, and stops only when exactly i bytes
	 * are filled. End of stream before that throws IllegalStateException. A size of 0 returns an
	 * empty array without reading.
	 */
	public static byte[] readFully(InputStream inputStream, int i) throws IOException {
		byte[] buffer = new byte[i];
		int offset = 0;
		while(offset < i) {
			int read = inputStream.read(buffer, offset, i - offset);
			if (read < 0) {
				String format = UriUtils.appendInt("Not enough bytes to read: ", i);
				throw new IllegalStateException(format);
			}
			offset += read;
		}
		return buffer;
	}

	/**
	 * Feeds 2048-byte chunks of compressed input into an output array of expectedSize. It stops
	 * when the inflater finishes, needs a dictionary, or bytesToInflate input bytes have been
	 * counted. It then requires both an exact count of bytesToInflate and a finished inflater.
	 */
	public static byte[] inflateExact(FileInputStream inputStream, int bytesToInflate, int expectedSize) throws IOException {
		Inflater inflater = new Inflater();
		try {
			byte[] output = new byte[expectedSize];
			byte[] buffer = new byte[2048];
			int outOffset = 0;
			int totalBytesRead = 0;
			while(!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < bytesToInflate) {
				int bytesRead = inputStream.read(buffer, 0, Math.min(buffer.length, bytesToInflate - totalBytesRead));
				if(bytesRead < 0) {
					String format = "Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + bytesToInflate + " bytes";
					throw new IllegalStateException(format);
				}
				inflater.setInput(buffer, 0, bytesRead);
				// Inflation is limited to the space left in output, so nothing is ever written
				// past expectedSize.
				int remaining = expectedSize - outOffset;
				try {
					int bytesInflated = inflater.inflate(output, outOffset, remaining);
					outOffset += bytesInflated;
					totalBytesRead += bytesRead;
				} catch(DataFormatException e) {
					String message = e.getMessage();
					throw new IllegalStateException(message);
				}
			}
			if(totalBytesRead != bytesToInflate) {
				String format = "Didn't read enough bytes during decompression. expected=" + bytesToInflate + " actual=" + totalBytesRead;
				throw new IllegalStateException(format);
			} 
			if(!inflater.finished()) {
				throw new IllegalStateException("Inflater did not finish");
			} else {
				return output;
			}
		} finally {
			// end() runs on every path and releases the inflater's native resources.
			inflater.end();
		}
	}

	public static void checkNonNegative(int i) {
		if (i < 0) {
			throw new IllegalArgumentException();
		}
	}

	public static void requireArgument(String identifier, boolean condition) {
		if (condition) {
			return;
		}
		throw new IllegalArgumentException(identifier);
	}

	public static void requireNonNull(Object obj, String identifier) {
		if (obj != null) {
			return;
		}
		throw new NullPointerException(identifier);
	}

	/**
	 * Compresses at BEST_SPEED into memory. Closing the DeflaterOutputStream in try-with-resources
	 * finishes the compressed data before toByteArray reads it. The supplied deflater is ended
	 * separately in finally.
	 */
	public static byte[] deflate(byte[] input) throws IOException {
		Deflater deflater = new Deflater(Deflater.BEST_SPEED);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try (DeflaterOutputStream deflaterOutput = new DeflaterOutputStream(output, deflater)) {
			deflaterOutput.write(input);
		} finally {
			deflater.end();
		}
		return output.toByteArray();
	}
	
	public static final ItemList createEmptyMutableList() {
		return new RealExtendableDataSource(new ArrayList());
	}
	
	/**
	 * Copies each pair into the intent as an extra keyed by the first element, cast to String, and
	 * skips pairs whose second value is null. The instanceof chain chooses the typed putExtra
	 * overload, and a value matching no branch throws a checked Exception through sneakyThrow.
	 */
	public static final void putExtras(Intent intent, Pair[] pairs) {
		for(Pair pair : pairs) {
			Object second = pair.getSecond();
			if(second != null) {
				Object key = pair.getFirst();
				if(second instanceof Integer) {
					intent.putExtra((String)key, ((Number)second).intValue());
				} else if(second instanceof Long) {
					intent.putExtra((String)key, ((Number)second).longValue());
				} else if(second instanceof CharSequence) {
					intent.putExtra((String)key, (CharSequence)second);
				} else if(second instanceof String) {
					intent.putExtra((String)key, (String)second);
				} else if(second instanceof Float) {
					intent.putExtra((String)key, ((Number)second).floatValue());
				} else if(second instanceof Double) {
					intent.putExtra((String)key, ((Number)second).doubleValue());
				} else if(second instanceof Character) {
					intent.putExtra((String)key, (char)(Character)second);
				} else if(second instanceof Short) {
					intent.putExtra((String)key, (short)((Number)second).shortValue());
				} else if(second instanceof Boolean) {
					intent.putExtra((String)key, (boolean)(Boolean)second);
				} else if(second instanceof Serializable) {
					intent.putExtra((String)key, (Serializable)second);
				} else if(second instanceof Bundle) {
					intent.putExtra((String)key, (Bundle)second);
				} else if(second instanceof Parcelable) {
					intent.putExtra((String)key, (Parcelable)second);
				} else {
					Object array;
					if(second instanceof Object[]) {
						array = (Object[])second;
						if(array instanceof CharSequence[]) {
							intent.putExtra((String)key, (Serializable)second);
						} else if(array instanceof String[]) {
							intent.putExtra((String)key, (Serializable)second);
						} else if(array instanceof Parcelable[]) {
							intent.putExtra((String)key, (Serializable)second);
						} else {
							throw sneakyThrow(new Exception("Intent extra " + (String)key + " has wrong type " + second.getClass().getName()));
						}
					} else if(second instanceof int[]) {
						intent.putExtra((String)key, (int[])second);
					} else if(second instanceof long[]) {
						intent.putExtra((String)key, (long[])second);
					} else if(second instanceof float[]) {
						intent.putExtra((String)key, (float[])second);
					} else if(second instanceof double[]) {
						intent.putExtra((String)key, (double[])second);
					} else if(second instanceof char[]) {
						intent.putExtra((String)key, (char[])second);
					} else if(second instanceof short[]) {
						intent.putExtra((String)key, (short[])second);
					}  else if(second instanceof boolean[]) {
						intent.putExtra((String)key, (boolean[])second);
					} else {
						throw sneakyThrow(new Exception("Intent extra " + (String)key + " has wrong type " + second.getClass().getName()));
					}
				}
			}
		}
	}
	
	/**
	 * Picks the guest engine when the turn equals the guest side and the main engine otherwise,
	 * then returns that engine's config. Only the five listed client classes carry a config; any
	 * other engine type yields null.
	 */
	public static final IConfig resolveEngineConfig(AnalyseThreadApi analyseThreadApi) {
		Intrinsics.checkNotNullParameter(analyseThreadApi, "<this>");
		AnalyserConnection engine;
		String paramName;
		if(analyseThreadApi.getColor() == analyseThreadApi.getEngineColor()) {
			engine = analyseThreadApi.getSecondaryEngine();
			paramName = "getGuestEngine(...)";
		} else {
			engine = analyseThreadApi.getPrimaryEngine();
			paramName = "getEngine(...)";
		}

		Intrinsics.checkNotNullExpressionValue(engine, paramName);
		if(engine instanceof LocalLeelaClient) {
			return ((LocalLeelaClient)engine).config;
		} else if(engine instanceof KataEngineClient) {
			return ((KataEngineClient)engine).config;
		} else if(engine instanceof RemoteLeelaClient) {
			return ((RemoteLeelaClient)engine).config;
		} else if(engine instanceof RemoteKataEngine) {
			return ((RemoteKataEngine)engine).config;
		} else {
			return engine instanceof RemoteKataClient ? ((RemoteKataClient)engine).config : null;
		}
	}
	
	/**
	 * Unknown codes fall back to "chinese", so 0 and 7 both give "chinese".
	 */
	public static String languageName(int language) {
		if (language == 1)
			return "japanese";
		else if (language == 2)
			return "stone-scoring";
		return "chinese";
	}

	/**
	 * Treats langArg as a case-insensitive prefix of each rule name, checking japanese first. "J"
	 * and "jap" give 1 and "st" gives 2, while null, empty or "chinese" give 0. A string longer
	 * than the name, such as "japanese2", does not match.
	 */
	public static int languageFromName(String langArg) {
		if (!TextUtils.isEmpty(langArg) && "japanese".toLowerCase().startsWith(langArg.toLowerCase()))
			return 1;
		else if (!TextUtils.isEmpty(langArg) && "stone-scoring".toLowerCase().startsWith(langArg.toLowerCase()))
			return 2;
		return 0;
	}
	
	/**
	 * Offers the exception to every handler in ExceptionHandlers.all. A handler that throws is
	 * reported to the current thread's uncaught-exception handler: as th itself if it rethrew th,
	 * otherwise wrapped in a RuntimeException. After every handler has run, th is always reported
	 * to that handler as well.
	 */
	public static final void handleCoroutineException(CoroutineContext coroutineContextBase, Throwable th) {
		for (CoroutineExceptionHandler handler : CoroutineExceptionHandlerImplKt.getPlatformExceptionHandlers()) {
			try {
				handler.handleException(coroutineContextBase, th);
			} catch (Throwable th2) {
				Throwable runtimeException;
				if (th == th2) {
					runtimeException = th;
				} else {
					runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
					kotlin.ExceptionsKt.addSuppressed(runtimeException, th);
				}
				final Thread currentThread = Thread.currentThread();
				currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, runtimeException);
			}
		}

		// Any failure while passing th and a ContextInfoException to qb.b is swallowed, so the
		// final report still happens.
		try {
			kotlin.ExceptionsKt.addSuppressed(th, new DiagnosticCoroutineContextException(coroutineContextBase));
		} catch (Throwable ignore) {
		}
		final Thread currentThread2 = Thread.currentThread();
		currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, th);
	}
	
	/**
	 * True exactly when findWritableParentDirectory returns a directory.
	 */
	public static final boolean canAccessParent(File file, Context context, boolean isAlwaysAppData) {
		Intrinsics.checkNotNullParameter(file, "<this>");
		return findWritableParentDirectory(file, context, isAlwaysAppData) != null;
	}

	/**
	 * For the app's external files directory the result is two levels up, so /a/b/files yields /a.
	 * For any other file it is the direct parent. The result must be readable, and also writable
	 * when isAlwaysAppData is true; otherwise null is returned.
	 */
	public static final File findWritableParentDirectory(File file, Context context, boolean isAlwaysAppData) {
		Intrinsics.checkNotNullParameter(file, "<this>");
		String absolutePath = file.getAbsolutePath();
		File externalFilesDir = context.getExternalFilesDir((String)null);
		File result;
		if(Intrinsics.areEqual(absolutePath, externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null)) {
			File externalFilesDir1 = context.getExternalFilesDir((String)null);
			if(externalFilesDir1 != null) {
				File parentFile1 = externalFilesDir1.getParentFile();
				result = parentFile1 != null ? parentFile1.getParentFile() : null;
			} else {
				result = null;
			}
		} else {
			result = file.getParentFile();
		}
		
		if(result == null)
			return null;
		if(!isAlwaysAppData || result.canWrite()) {
			return !result.canRead() ? null : result;
		} else {
			return null;
		}
	}
	
	/**
	 * Passes length <= max to GoUtils.setPositiveEnabled, so 12 characters against a maximum of 10
	 * disables the action. Nothing changes when isVisible is false and the field is empty, or when
	 * the maximum is 0 or less.
	 */
	public static final void updateCounterVisibility(MaterialDialog contextHolder, boolean isVisible) {
		Intrinsics.checkNotNullParameter(contextHolder, "<this>");
		CharSequence text = Features.getInputField(contextHolder).getText();
		int length = (text != null) ? text.length() : 0;
		if(isVisible || length != 0) {
			int counterMaxLength = Features.getInputLayout(contextHolder).getCounterMaxLength();
			if(counterMaxLength > 0) {
				
				WhichButton.Companion companion = WhichButton.Companion;
				GoUtils.setPositiveEnabled(contextHolder, length <= counterMaxLength);
			}
		}
	}
	
	/**
	 * Computes the answer once per application context and reuses it; a different application
	 * context triggers a recompute. From Android O the package manager answers directly. Before
	 * that, the answer is true when the instant-apps runtime class loads through the context's
	 * class loader.
	 */
	public static synchronized boolean isInstantApp2(Context context) {
		Context applicationContext = context.getApplicationContext();
		if(appContext != null && instantAppCache != null && appContext == applicationContext) {
			return instantAppCache;
		} else {
			instantAppCache = null;
			if (SdkChecks.isAtLeastO()) {
				instantAppCache = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
			} else {
				try {
					context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
					instantAppCache = Boolean.valueOf(true);
				} catch (ClassNotFoundException e) {
					instantAppCache = Boolean.valueOf(false);
				}
			}

			appContext = applicationContext;
			return instantAppCache;
		}
	}
	
	/**
	 * Returns false for null and for any URI that does not have both scheme content and authority
	 * media.
	 */
	public static boolean isMediaContentUri(Uri uri) {
		return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
	}

	// Maps the parent of the external files directory back to the external files directory itself.
	public static final File toExternalFilesDir(Context context, File file) {
		Intrinsics.checkNotNullParameter(file, "<this>");
		File externalFilesDir = context.getExternalFilesDir((String)null);
		// Only the direct parent is mapped. Any other file, and every file when there is no
		// external files directory, is returned unchanged.
		if(externalFilesDir != null) {
			File parentFile = externalFilesDir.getParentFile();
			if(parentFile != null && Intrinsics.areEqual(file.getAbsolutePath(), parentFile.getAbsolutePath())) {
				return externalFilesDir;
			}
		}
		return file;
	}

	/**
	 * Reads index bytes through readFully and assembles them least significant first. Bytes 0x34,
	 * 0x12 give 0x1234 = 4660, and an index of 0 gives 0.
	 */
	public static long readLittleEndian(InputStream input, int index) throws IOException {
		byte[] bytes = readFully(input, index);
		long result = 0L;
		for (int i = 0; i < index; i++) {
			int unsignedByte = bytes[i] & 255;
			result += ((long) unsignedByte) << (i * 8);
		}
		return result;
	}
		
	public static final LazyValue createLazy(Function0 function0) {
		Intrinsics.checkNotNullParameter(function0, "initializer");
		return new LazyValue(function0);
	}
	
	// Binary search of position + 1 in the offsets; returns the match or else the insertion point.
	public static final int findIndex(BoardSettingsScreen settings, int position) {
		Intrinsics.checkNotNullParameter(settings, "<this>");
		// Searches for position + 1 over the first entries.length values of offsets, which must be
		// ascending. With offsets {0, 3, 7}, position 6 finds 7 at index 2, while position 4 finds
		// no match and returns the insertion point 2.
		int target = position + 1;
		int high = settings.entries.length;
		int[] offsets = settings.offsets;
		Intrinsics.checkNotNullParameter(offsets, "<this>");
		int low = 0;
		high--;

		int found = -1;
		while(low <= high) {
			// Addition binds tighter than >>>, so this computes (low + high) >>> 1, which stays
			// non-negative even if the sum overflows int.
			int mid = low + high >>> 1;
			int value = offsets[mid];
			if(value < target) {
				low = mid + 1;
			} else {
				if(value <= target) {
					found = mid;
					break;
				}
				high = mid - 1;
			}
		}

		return found < 0 ? low : found;
	}
	
	public static final void setBackPressedOwner(View view, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
		Intrinsics.checkNotNullParameter(view, "<this>");
		Intrinsics.checkNotNullParameter(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
		// Stores the owner as a view tag under a fixed resource id, so getTag with the same id
		// reads it back.
		view.setTag(2131297322, onBackPressedDispatcherOwner);
	}

	/**
	 * logInfo, c and a have empty bodies, so calls through these interfaces have no effect.
	 */
	@Override
	public void logInfo(Throwable throwable, String p2, float p3) {

	}

	/**
	 * Returns a new insertion-ordered set on every call; nothing is shared between calls.
	 */
	@Override
	public Object k() {
		return new LinkedHashSet();
	}

	@Override
	public void c(Activity activity) {

	}

	@Override
	public void a(String p1, Throwable p2) {

	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original checked exception
		// escapes without wrapping. Callers write throw sneakyThrow(...) so the compiler treats
		// the branch as ending.
		throw (T) thrown;
	}
}
