/*
 * Builds and protects request payloads for a remote API. The host is fixed once at class load,
 * either from a device config override or from a channel-dependent table entry. The public key
 * text is loaded lazily. signRequest stamps common fields into the caller's map through
 * addCommonParams, serializes the map to JSON and encrypts it with the string table's cipher.
 * decryptResponse reverses that last step on a parsed response. encryptWithPublicKey RSA-encrypts
 * a password with the lazy key.
 */
package app.main;

import kotlin.LazyKt;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.Base64;

import app.util3.AppInfo;
import app.util3.GpuInfo;
import cn.garlavik.aq.response.ResultResponse;


import strings.StringTableKt;
import app.json.JsonHelper;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.Cipher;

public final class ApiSigner {
    public static final String host;
    public static final Lazy publicKey;

    /**
     * Zero-argument lambda handed to the lazy holder, so its table lookup runs only when publicKey
     * is first read.
     */
    public static final class PublicKeyLoader extends Lambda implements Function0 {
        public static final PublicKeyLoader INSTANCE = new PublicKeyLoader(0);

        public PublicKeyLoader(int i) {
            super(i);
        }

        @Override
        public final Object invoke() {
            return StringTableKt.lookup("S9S5JUsEM5oJXSHOKgi/6pzIvtczroizhxC3Kkd3cJmLefsTITPFTQA9BvoRSXaSjulUi3Q/7+E2/bR7FDyb0yYpBgJaaISk4XI7yzFfnjvSNtg80WukBEa0Ri/bPfBlKJE0rV1wm8GtRv9c2swuImE7kzLaL+n3kmV/5tIIUJ8aZX3QbvUg4CWr4XxUEptUL+4FQezjqN3bSs8gPukXiG1n8x6a6CLURmTOTGtmxCmOwy1/aaXInc8T/8CEHpvhptEN8c4t190l2fOl/bxc/CnLYTtVB7xECuFD+NLPVQy7/wLTCqv85xPVtIeN/dhvLPdt5lPL6fyzSyF3kbkj972TI2lxdPfrhC99oXpTPd9dCUvw+dQpOnJDJGx12bEF");
        }
    }

    static {
        String configValue2 = DeviceConfigHelper.getConfigValue2("HOST");
        if (configValue2 == null) {
            // A config override wins; only when it is absent does the channel check pick one of
            // two table entries.
            configValue2 = AppInfo.isGoogleChannel() ? StringTableKt.lookup("fXP9McMGNG4bhOkTvJzL3R891zpzWdaj/BpooKjNH+Q=") : StringTableKt.lookup("xr6X3lec7K2JwjazKjpW+3RZbYLuOdnds2ghdh6ppMw=");
        }
        host = configValue2;
        publicKey = LazyKt.lazy(PublicKeyLoader.INSTANCE);
    }

    /**
     * Adds fields in place, so the caller's map is changed and any caller entry with the same key
     * is overwritten.
     */
    public static void addCommonParams(ArrayMap arrayMap) {
        arrayMap.put("production", "app");
        arrayMap.put("packageName", AppInfo.getPackageName());
        arrayMap.put("deviceId", GpuInfo.getBoard());
        arrayMap.put("versionCode", String.valueOf(AppInfo.getVersionCode()));
        arrayMap.put("osVersion", (String) GpuInfo.socLazy.getValue());
        arrayMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // The nonce is 16 characters, each picked by index from the 62-character alphabet (26
        // upper, 26 lower, 10 digits), so nextInt(62) can reach every character; a new
        // SecureRandom is made on each call.
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        arrayMap.put("nonce", string);
    }

    /**
     * Parses the JSON envelope, then replaces its data field with the decrypted text; returns null
     * when parsing yields null or when parsing or decryption throws.
     */
    public static ResultResponse decryptResponse(String data, String password) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(password, "password");
        try {
            ResultResponse resultResponse = (ResultResponse) JsonHelper.INSTANCE.fromJson(ResultResponse.class, data);
            if (resultResponse != null) {
                String str = resultResponse.getData();
                if (str == null) {
                    str = "";
                }
                Lazy lazyHolder = StringTableKt.keyHolder;
                // A null or empty data field is stored back as an empty string without calling the
                // cipher.
                resultResponse.setData(str.length() > 0 ? StringTableKt.cipher().decrypt(str, password) : "");
            }
            return resultResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Common params are added to the caller's map before serialization, so each encrypted payload
     * carries a fresh timestamp and nonce.
     */
    public static String signRequest(ArrayMap params, String key) {
        addCommonParams(params);
        String json = JsonHelper.INSTANCE.toJson(params);
        Lazy lazyHolder = StringTableKt.keyHolder;
        return json.length() > 0 ? StringTableKt.cipher().encrypt(json, key) : "";
    }

    /**
     * Returns the Base64 of the RSA PKCS#1 ciphertext of the UTF-8 password, or an empty string
     * for an empty password or any failure.
     */
    public static String encryptWithPublicKey(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        byte[] bytes = password.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        String key = (String) publicKey.getValue();
        StringBuilder sb = new StringBuilder();
        // Drops every line whose first character is '-', such as PEM armor lines, and keeps the
        // rest joined by newlines so only Base64 text is decoded.
        for (String str : key.split("\n")) {
            if (str.charAt(0) != '-') {
                sb.append(str);
                sb.append('\n');
            }
        }
        String sb2 = sb.toString();
        byte[] bytes2 = sb2.getBytes();
        Intrinsics.checkNotNullParameter(bytes2, "src");
        byte[] decode = Base64.decode(bytes2, 0);
        Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
        RSAPublicKey publicKey2 = null;
        // An empty decode or a parse exception leaves the key null; the encryption block still
        // runs, and any exception there keeps the empty result.
        if (decode.length != 0) {
            try {
                publicKey2 = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode));
            } catch (Exception unused) {
            }
        }
        String str3 = "";
        try {
            if (bytes.length == 0) {
                throw new IllegalArgumentException("plain SecretKey is empty");
            }
            // PKCS#1 v1.5 padding limits input to the modulus size minus 11 bytes, e.g. 245 bytes
            // for a 2048-bit key; longer input throws and yields an empty string.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(1, publicKey2);
            byte[] doFinal = cipher.doFinal(bytes);
            Intrinsics.checkNotNullParameter(doFinal, "src");
            // Flag 0 is Base64.DEFAULT, which inserts line breaks, so the result may contain
            // newlines.
            String encodeToString = Base64.encodeToString(doFinal, 0);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
            str3 = encodeToString;
        } catch (Exception unused2) {
        }
        return str3;
    }

    /**
     * Adds the offset to milliseconds since boot and multiplies the sum by 1000; e.g. 5000 ms with
     * a zero offset gives "5000000".
     */
    public static String currentTimestamp() {
        return String.valueOf((SystemClock.elapsedRealtime() + ClockOffset.bootTimeOffset) * 1000);
    }
}
