/*
 * Stand-in for a Google Mobile Ads internal settings holder (obfuscated info.InfoBarSegment), which
 * has no public name: one instance with a settings map that starts empty (no ads settings here).
 */
package info;

import java.util.HashMap;
import java.util.Map;

public final class InfoBarSegment {
    public static final InfoBarSegment instance = new InfoBarSegment();

    public final Map<Object, Object> settings = new HashMap<>();
}
