/*
 * Zero-argument function whose single shared INSTANCE returns the key held by the string table's
 * cipher each time it is invoked.
 */
package app.main;

import strings.StringTableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigValueLoader extends Lambda implements Function0 {
    public static final ConfigValueLoader INSTANCE = new ConfigValueLoader(0);

    public ConfigValueLoader(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return StringTableKt.cipher().getKey();
    }
}
