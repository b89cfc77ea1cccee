/*
 * The part of CacheStore that is Google Mobile Ads' internal code merged into it: the Overlay
 * implementation (get_stats_by_id, an empty TreeSet), the CEA caption walk over SEI messages
 * (parseSeiMessages, parseCaptionData over the internal kL buffer and A0_2 outputs), the cue-chunk
 * emitter over g3_2/e3_2 (emitMediaChunks) and Tink's FIPS check over cT (isFipsCompatible). No
 * registry serves those internal classes (nor Overlay), and nothing in the app calls these members,
 * so this part stays out of the build (it is on the pom's staging list); the cache, uri and dialog
 * helpers of CacheStore compile.
 */
package app.util2;

import com.google.android.gms.internal.ads.A0_2;
import com.google.android.gms.internal.ads.DI;
import com.google.android.gms.internal.ads.cT;
import com.google.android.gms.internal.ads.e3_2;
import com.google.android.gms.internal.ads.g3_2;
import com.google.android.gms.internal.ads.kL;

import java.util.ArrayList;
import java.util.TreeSet;
import java.util.logging.Level;

import app.compat.EngineConfigResolver;
import app.media.CueSink;

public final class CacheStoreInternals implements Overlay {
    /**
     * The first byte's bit 64 gates output and its low five bits count three-byte entries, so
     * flags 0x45 gives 5 * 3 = 15 bytes. After one skipped byte, every output receives the same
     * span, and the buffer is moved back to sampleStart before each output.
     */
    public static void parseCaptionData(long presentationTimeUs, kL seiBuffer, A0_2[] outputs) {
        int flags = seiBuffer.v();
        if ((flags & 64) != 0) {
            int sampleLength = (flags & 31) * 3;
            seiBuffer.j(1);
            int sampleStart = seiBuffer.b;
            for (A0_2 output : outputs) {
                seiBuffer.i(sampleStart);
                output.c(sampleLength, seiBuffer);
                // checkState fails if the timestamp equals this sentinel value, so callers must
                // pass a real time.
                EngineConfigResolver.checkState(presentationTimeUs != -9223372036854775807L);
                output.d(presentationTimeUs, 1, sampleLength, 0, null);
            }
        }
    }

    // Walks the SEI messages of a NAL unit and hands caption payloads to the outputs
    public static void parseSeiMessages(long presentationTimeUs, kL seiBuffer, A0_2[] outputs) {
        // Loops while more than one byte remains; a single trailing byte is not read as a message.
        while (seiBuffer.n() > 1) {
            int payloadType = 0;
            int value;
            // Type and size are each coded as a run of 255 bytes plus a final smaller byte, all
            // summed, e.g. 255, 255, 10 gives 520; running out of bytes marks the value -1.
            do {
                if (seiBuffer.n() == 0) {
                    payloadType = -1;
                    break;
                }
                value = seiBuffer.v();
                payloadType += value;
            } while (value == 255);
            int payloadSize = 0;
            int sizeValue;
            do {
                if (seiBuffer.n() == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeValue = seiBuffer.v();
                payloadSize += sizeValue;
            } while (sizeValue == 255);
            // Computed before the payload is read, so the position can jump to the next message
            // however much the caption branch consumed.
            int nextPosition = seiBuffer.b + payloadSize;
            // A truncated size, or one larger than what remains, makes the rest of the unit be
            // skipped by moving to the limit c, which also ends the outer loop.
            if (payloadSize != -1 && payloadSize <= seiBuffer.n()) {
                // Only type 4 payloads of at least 8 bytes are inspected; their header fields are
                // matched against fixed codes, and only a full match is parsed as captions.
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = seiBuffer.v();
                    int providerCode = seiBuffer.z();
                    // The user identifier is read only for provider 49; for provider 47 one extra
                    // byte is skipped instead.
                    int userIdentifier = providerCode == 49 ? seiBuffer.q() : 0;
                    if (providerCode == 47) {
                        seiBuffer.j(1);
                        providerCode = 47;
                    }
                    int userDataTypeCode = seiBuffer.v();
                    boolean isCaption = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                    if (providerCode == 49) {
                        isCaption &= userIdentifier == 1195456820;
                    }
                    if (isCaption) {
                        parseCaptionData(presentationTimeUs, seiBuffer, outputs);
                    }
                }
            } else {
                DI.f("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = seiBuffer.c;
            }
            seiBuffer.i(nextPosition);
        }
    }

    /**
     * Sends each non-empty item list with a duration equal to the gap to the next start time, e.g.
     * starts 0, 500, 900 give 500 and 400. The last index has no successor, so non-empty items
     * there throw IllegalStateException.
     */
    public static void emitMediaChunks(g3_2 chunks, CueSink pipe) {
        int count = chunks.d();
        for (int index = 0; index < count; index++) {
            long startTime = chunks.a(index);
            ArrayList items = chunks.b(startTime);
            if (!items.isEmpty()) {
                if (index == chunks.d() - 1) {
                    throw new IllegalStateException();
                }
                pipe.accept(new e3_2(items, startTime, chunks.a(index + 1) - chunks.a(index)));
            }
        }
    }

    // Whether an algorithm of the given FIPS compatibility level may be used
    public static boolean isFipsCompatible(int compatibility) {
        // Level 1 is allowed only when cT.a() is false; any other level is allowed unless cT.a()
        // is true and the FIPS build check fails.
        if (compatibility - 1 != 0) {
            if (cT.a()) {
                Boolean fipsBuild;
                try {
                    // Conscrypt is reached by reflection, so a missing class or method is caught,
                    // logged and treated as a non-FIPS build.
                    fipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                            .invoke(null);
                } catch (Exception e) {
                    Level level = Level.INFO;
                    cT.a.logp(level, "com.google.crypto.tink.config.internal.TinkFipsUtil",
                            "checkConscryptIsAvailableAndUsesFipsBoringSsl",
                            "Conscrypt is not available or does not support checking for FIPS build.");
                    fipsBuild = Boolean.FALSE;
                }
                if (!fipsBuild) {
                    return false;
                }
            }
            return true;
        }
        return !cT.a();
    }

    /**
     * Returns a new empty set on every call.
     */
    @Override
    public Object get_stats_by_id() {
        return new TreeSet<>();
    }
}
