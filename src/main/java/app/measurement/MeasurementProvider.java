/*
 * Wraps Android's callback-based ad-services measurement API in methods that take a continuation
 * and return either a value or the COROUTINE_SUSPENDED marker. The calls cover registering sources
 * and triggers and reading the API status. The nested provider gets the MeasurementManager system
 * service once, at construction. Each call wraps the caller's continuation in a T6.g_2 and gives
 * the manager an executor that runs callbacks on the delivering thread, plus an M.e_2 receiver
 * built around that wrapper. It then returns what the wrapper reports.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

public abstract class MeasurementProvider {

    // ========== Abstract Methods ==========

    public abstract Object registerSource(Uri uri, InputEvent inputEvent, B6.d_2<? super x6.l_2> c);

    /**
     * Implementations return either a completion value or C6.a_2.COROUTINE_SUSPENDED, as the
     * nested provider does.
     */
    public abstract Object registerTrigger(Uri uri, B6.d_2<? super x6.l_2> c);

    public abstract Object getApiStatus(B6.d_2<? super Integer> c);

    // ========== Nested: MeasurementManagerProvider ==========

    @SuppressLint({"NewApi", "ClassVerificationFailure"})
    public static final class MeasurementManagerProvider extends MeasurementProvider {

        public final MeasurementManager manager;

        public MeasurementManagerProvider(Context context) {
            Object service = context.getSystemService(MeasurementManager.class);
            L6.j_2.e(service, "context.getSystemService\u2026:class.java\n            )");
            // The field is final, so every call below goes through this one manager taken from the
            // context given to the constructor.
            manager = (MeasurementManager) service;
        }

        // ---- MeasurementProvider overrides ----

        @Override
        public Object registerSource(Uri uri, InputEvent inputEvent,
                                     B6.d_2<? super x6.l_2> c) {
            T6.g_2 cont = new T6.g_2<>(1, C6.d_2.i(c));
            cont.v();
            // The executor runs the manager's callback directly on whatever thread delivers it, so
            // the receiver is reached without a thread hop.
            InlineExecutor executor = new InlineExecutor();
            M.e_2 receiver = new M.e_2<>(cont);
            manager.registerSource(uri, inputEvent, executor, receiver);
            // If the wrapper has not completed yet, the suspension marker is passed up so the
            // caller suspends. Otherwise the method reports completion with x6.l_2.a and drops the
            // value from cont.u().
            Object result = cont.u();
            if (result == C6.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
            return x6.l_2.a;
        }

        @Override
        public Object registerTrigger(Uri uri, B6.d_2<? super x6.l_2> c) {
            T6.g_2 cont = new T6.g_2<>(1, C6.d_2.i(c));
            cont.v();
            // The 0 given to ValueExecutor has no effect: it runs the callback inline, just like
            // InlineExecutor.
            ValueExecutor executor = new ValueExecutor(0);
            M.e_2 receiver = new M.e_2<>(cont);
            manager.registerTrigger(uri, executor, receiver);
            Object result = cont.u();
            if (result == C6.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
            return x6.l_2.a;
        }

        @Override
        public Object getApiStatus(B6.d_2<? super Integer> c) {
            T6.g_2 cont = new T6.g_2<>(1, C6.d_2.i(c));
            cont.v();
            ValueExecutor executor = new ValueExecutor(0);
            M.e_2 receiver = new M.e_2<>(cont);
            manager.getMeasurementApiStatus(executor, receiver);
            Object result = cont.u();
            if (result == C6.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
            // Unlike the register methods, both branches return the value from cont.u(), so a
            // completed status reaches the caller unchanged.
            return result;
        }

        public Object deleteRegistrations(RegistrationDeletionRequest request, B6.d_2<? super x6.l_2> continuation) {
            new T6.g_2<>(1, C6.d_2.i(continuation)).v();
            DeletionRequestStub.createDeletionBuilder();
            throw null;
        }

        public Object registerWebTriggers(WebTriggerRequest request, B6.d_2<? super x6.l_2> continuation) {
            new T6.g_2<>(1, C6.d_2.i(continuation)).v();
            StubGateOne.openGate();
            throw null;
        }

        public Object registerWebSources(WebSourceRequest request, B6.d_2<? super x6.l_2> continuation) {
            new T6.g_2<>(1, C6.d_2.i(continuation)).v();
            StubGateTwo.closeGate();
            throw null;
        }
    }
}
