/*
 * Reads the code typed into inputView and hands it to CodeEditor.submitRegistration with two
 * callbacks. One reports a failed query and the other shows the found registration with its state.
 * Which callback runs, and when, is decided by submitRegistration.
 */
package admin;

import android.view.View;

import cn.garlavik.aq.module.admin.AdminActivity;
import cn.garlavik.aq.module.game.segments.Registration;

import coroutines.CodeEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The Admin screen's query button: looks up the registration of the code typed in, and shows it
 * with its state (AdminActivity.showRegistration), or that the query failed.
 */
public final class QueryClickListener extends Lambda implements Function1 {
    public final AdminActivity activity;

    public QueryClickListener(AdminActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // trim() drops leading and trailing whitespace, so a code pasted with a stray space or
        // newline is submitted without it; an empty field is still submitted as an empty string.
        String code = activity.inputView.getText().toString().trim();
        // Both callbacks capture activity, so their results land on the screen that was tapped.
        Function0<Unit> onNotFound = () -> {
            AdminActivity.showQueryFailure(activity);
            return Unit.INSTANCE;
        };
        // state is passed on unchanged to showRegistration as an Integer.
        Function2<Registration, Integer, Unit> onFound = (registration, state) -> {
            AdminActivity.showRegistration(activity, registration, state);
            return Unit.INSTANCE;
        };
        CodeEditor.submitRegistration(code, onNotFound, onFound);
        return Unit.INSTANCE;
    }
}
