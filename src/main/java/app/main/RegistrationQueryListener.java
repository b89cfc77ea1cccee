/*
 * Runs the first step of a Registration-then-RegistrationState lookup. A non-empty Registration
 * result takes the first entry and uses its activation code to filter a RegistrationState query.
 * The outcome is then left to RegistrationStateQueryListener with wrapped callbacks. A query error
 * or a null or empty list calls onNotFound directly, and errors are first reported under
 * "queryRegistration" when CodeEditor.shouldReport allows.
 */
package app.main;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.garlavik.aq.module.game.segments.Registration;
import cn.garlavik.aq.module.game.segments.RegistrationState;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import coroutines.CodeEditor;

public final class RegistrationQueryListener extends FindListener<Registration> {
    public final Function0<Unit> onNotFound;
    public final Function2<Registration, Integer, Unit> onFound;

    public RegistrationQueryListener(Function0<Unit> function0, Function2<? super Registration, ? super Integer, Unit> function2) {
        this.onNotFound = function0;
        this.onFound = (Function2<Registration, Integer, Unit>) function2;
    }

    @Override // cn.bmob.v3.listener.FindListener
    public final void done(List<Registration> list, BmobException bmobException) {
        Function0<Unit> function0 = this.onNotFound;
        if (bmobException == null) {
            Collection collection = (Collection) list;
            if (collection != null && !collection.isEmpty()) {
                Registration registration = list.get(0);
                String activationCode = registration.getActivationCode();
                // A null activation code is swapped for a non-null String so the equality filter
                // below always gets a value.
                if (activationCode == null) {
                    activationCode = "";
                }
                Function2<Registration, Integer, Unit> onFound = this.onFound;
                RegistrationIndexCallback callback = new RegistrationIndexCallback(onFound, registration);
                // The field is read again, but it is the same object as the local captured above,
                // so both the miss path here and the one below use one callback.
                Function0<Unit> onNotFound = this.onNotFound;
                RegistrationNotFoundAction action = new RegistrationNotFoundAction(onNotFound);
                BmobQuery<RegistrationState> bmobQuery = new BmobQuery<>();
                bmobQuery.addWhereEqualTo("activationCode", activationCode);
                bmobQuery.findObjects(new RegistrationStateQueryListener(action, callback));
                // The early return means the onNotFound call below runs only on the error and
                // empty paths, never after the second query has started.
                return;
            }
        } else {
            if (CodeEditor.shouldReport(bmobException)) {
                EventTracker eventTracker = new EventTracker();
                eventTracker.eventName = "2010";
                String bmobException2 = bmobException.toString();
                Intrinsics.checkNotNullExpressionValue(bmobException2, "toString(...)");
                eventTracker.addParam("exception", bmobException2);
                eventTracker.addParam("position", "queryRegistration");
                eventTracker.report();
            }
        }
        function0.invoke();
    }
}
