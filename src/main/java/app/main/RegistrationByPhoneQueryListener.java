/*
 * Handles the first stage of a two-step Bmob lookup, the result of a Registration query. On a
 * non-empty result, the first registration's activation code drives a second query for
 * RegistrationState rows, whose listener receives wrappers around onNotFound and onFound. An error
 * or a null or empty result ends here with onNotFound. Errors are also reported under
 * "queryRegistrationByPhone" when CodeEditor.shouldReport allows.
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

public final class RegistrationByPhoneQueryListener extends FindListener<Registration> {
    public final Function0<Unit> onNotFound;
    public final Function2<Registration, Integer, Unit> onFound;

    public RegistrationByPhoneQueryListener(Function0<Unit> missingAction, Function2<Registration, Integer, Unit> foundAction) {
        this.onNotFound = missingAction;
        this.onFound = foundAction;
    }

    @Override // cn.bmob.v3.listener.FindListener
    public final void done(List<Registration> list, BmobException bmobException) {
        Function0<Unit> function0 = this.onNotFound;
        if (bmobException == null) {
            Collection collection = (Collection) list;
            if (collection != null && !collection.isEmpty()) {
                // Only the first matching registration is used; later entries in the list are not
                // consulted.
                Registration registration = list.get(0);
                String activationCode = registration.getActivationCode();
                if (activationCode == null) {
                    // A missing activation code is replaced so that addWhereEqualTo always
                    // receives a non-null String.
                    activationCode = "";
                }
                Function2<Registration, Integer, Unit> function2 = this.onFound;
                RegistrationByPhoneIndexCallback callback = new RegistrationByPhoneIndexCallback(function2, registration);
                RegistrationByPhoneNotFoundAction action = new RegistrationByPhoneNotFoundAction(function0);
                BmobQuery<RegistrationState> bmobQuery = new BmobQuery<>();
                bmobQuery.addWhereEqualTo("activationCode", activationCode);
                bmobQuery.findObjects(new RegistrationStateQueryListener(action, callback));
                // Returning here keeps onNotFound from running, so on this path the outcome is
                // left to RegistrationStateQueryListener.
                return;
            }
        } else {
            if (CodeEditor.shouldReport(bmobException)) {
                EventTracker eventTracker = new EventTracker();
                eventTracker.eventName = "2010";
                String bmobException2 = bmobException.toString();
                Intrinsics.checkNotNullExpressionValue(bmobException2, "toString(...)");
                eventTracker.addParam("exception", bmobException2);
                eventTracker.addParam("position", "queryRegistrationByPhone");
                eventTracker.report();
            }
        }
        // Reached both on a query error and on a null or empty list.
        function0.invoke();
    }
}
