/*
 * Wraps Android's callback-based ad-services measurement API in methods that take a continuation
 * and return either a value or the COROUTINE_SUSPENDED marker. The calls cover registering sources
 * and triggers and reading the API status. The nested provider gets the MeasurementManager system
 * service once, at construction. Each call wraps the caller's continuation in a
 * CancellableContinuationImpl and gives the manager an executor that runs callbacks on the
 * delivering thread, plus an M.e_2 receiver built around that wrapper. It then returns what the wrapper reports.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;

public abstract class MeasurementProvider {

    // ========== Abstract Methods ==========

    public abstract Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> c);

    /**
     * Implementations return either a completion value or
     * CoroutineSingletons.COROUTINE_SUSPENDED, as the nested provider does.
     */
    public abstract Object registerTrigger(Uri uri, Continuation<? super Unit> c);

    public abstract Object getApiStatus(Continuation<? super Integer> c);

    // ========== Nested: MeasurementManagerProvider ==========

    @SuppressLint({"NewApi", "ClassVerificationFailure"})
    public static final class MeasurementManagerProvider extends MeasurementProvider {

        public final MeasurementManager manager;

        public MeasurementManagerProvider(Context context) {
            Object service = context.getSystemService(MeasurementManager.class);
            Intrinsics.checkNotNullExpressionValue(service, "context.getSystemService\u2026:class.java\n            )");
            // The field is final, so every call below goes through this one manager taken from the
            // context given to the constructor.
            manager = (MeasurementManager) service;
        }

        // ---- MeasurementProvider overrides ----

        @Override
        public Object registerSource(Uri uri, InputEvent inputEvent,
                                     Continuation<? super Unit> c) {
            CancellableContinuationImpl cont = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(c), 1);
            cont.initCancellability();
            // The executor runs the manager's callback directly on whatever thread delivers it, so
            // the receiver is reached without a thread hop.
            InlineExecutor executor = new InlineExecutor();
            M.e_2 receiver = new M.e_2<>(cont);
            manager.registerSource(uri, inputEvent, executor, receiver);
            // If the wrapper has not completed yet, the suspension marker is passed up so the
            // caller suspends. Otherwise the method reports completion with Unit.INSTANCE and drops
            // the value from cont.getResult().
            Object result = cont.getResult();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object registerTrigger(Uri uri, Continuation<? super Unit> c) {
            CancellableContinuationImpl cont = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(c), 1);
            cont.initCancellability();
            // The 0 given to ValueExecutor has no effect: it runs the callback inline, just like
            // InlineExecutor.
            ValueExecutor executor = new ValueExecutor(0);
            M.e_2 receiver = new M.e_2<>(cont);
            manager.registerTrigger(uri, executor, receiver);
            Object result = cont.getResult();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object getApiStatus(Continuation<? super Integer> c) {
            CancellableContinuationImpl cont = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(c), 1);
            cont.initCancellability();
            ValueExecutor executor = new ValueExecutor(0);
            M.e_2 receiver = new M.e_2<>(cont);
            manager.getMeasurementApiStatus(executor, receiver);
            Object result = cont.getResult();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            // Unlike the register methods, both branches return the value from cont.getResult(), so
            // a completed status reaches the caller unchanged.
            return result;
        }

        public Object deleteRegistrations(RegistrationDeletionRequest request, Continuation<? super Unit> continuation) {
            new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1).initCancellability();
            DeletionRequestStub.createDeletionBuilder();
            throw null;
        }

        public Object registerWebTriggers(WebTriggerRequest request, Continuation<? super Unit> continuation) {
            new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1).initCancellability();
            StubGateOne.openGate();
            throw null;
        }

        public Object registerWebSources(WebSourceRequest request, Continuation<? super Unit> continuation) {
            new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1).initCancellability();
            StubGateTwo.closeGate();
            throw null;
        }
    }
}
