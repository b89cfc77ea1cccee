package app.hawkeye.report;

import app.listener.RealItemDefinition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The task rows' item configuration: a row takes no click of its own (its action button and icons
 * carry the actions), so nothing is added to the definition.
 */
public final class BoardSettingsScreen extends Lambda implements Function1 {
    public static final BoardSettingsScreen instance = new BoardSettingsScreen();

    public BoardSettingsScreen() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((RealItemDefinition) obj, "$this$withItem");
        return Unit.INSTANCE;
    }
}
