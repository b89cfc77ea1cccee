/*
 * Receives OAuth callbacks delivered as URI intents. Both the first launch and later deliveries go
 * through handleAuthIntent. That method copies the query parameters of a URI whose string starts
 * with "aq" into a map. When the host is "auth", it reads code and state into a message string.
 */
package cn.garlavik.aq.module.auth;

import app.base.BaseActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * OAuth 授权回调（通过自定义 scheme 拉起）
 */
public final class OAuthActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleAuthIntent();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() would keep returning the launching intent, and the
        // earlier callback would be handled again instead of the new one.
        setIntent(intent);

        handleAuthIntent();
    }

    public final void handleAuthIntent() {
        if (getIntent() != null) {
            Intent intent = this.getIntent();
            Uri uri = intent != null ? intent.getData() : null;
            if (uri != null) {
                String originalUriStr = uri.toString();
                if (StringsKt.startsWith(originalUriStr, "aq", false)) {
                    Uri v = Uri.parse(originalUriStr);
                    Map<String, String> map = new HashMap<>();
                    Set<String> paramNames = v.getQueryParameterNames();
                    if (paramNames != null) {
                        Sequence<String> source = CollectionsKt.asSequence(paramNames);
                        // Null names are dropped so that every key put in the map is non-null.
                        Sequence<String> keysSequence = SequencesKt.filterNot(source, key -> key == null);
                        Iterator<String> it = keysSequence.iterator();
                        while (it.hasNext()) {
                            Object key = it.next();
                            String keyStr = (String) key;
                            // For a repeated name, getQueryParameter returns only the first
                            // decoded value, so "?code=a&code=b" stores "a".
                            String value = v.getQueryParameter(keyStr);
                            map.put(keyStr, value);
                        }
                    }
                    if (Intrinsics.areEqual("auth", uri.getHost())) {
                        // A missing parameter yields null, and concatenation then produces text
                        // such as "code:null".
                        String code = (String) map.getOrDefault("code", null);
                        String state = (String) map.getOrDefault("state", null);
                        String msg = "code:" + code + " state:" + state;
                    }
                }
            }
        }
    }
}
