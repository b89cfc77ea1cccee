/*
 * Handles the result of an OkHttp call for a prediction game and hands one outcome to the caller's
 * callbacks on the main thread. A network failure, a null wrapper, null game data or an exception
 * while parsing each lead to failureCallback; only a fully parsed game reaches successCallback.
 * Each outcome is launched as its own coroutine in GlobalScope on the main dispatcher, because
 * OkHttp calls these methods on its own worker thread.
 */
package app.guess;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import cn.garlavik.aq.module.guess.ProPredictGame;
import cn.garlavik.aq.module.guess.ProPredictGameResponse;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.GlobalScope;

import app.json.JsonHelper;

import kotlin.Unit;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProPredictCallback implements Callback {
    public final Function0<Unit> failureCallback;
    public final Function1<ProPredictGame, Unit> successCallback;

    public ProPredictCallback(Function0<Unit> failureCallback, Function1<? super ProPredictGame, Unit> successCallback) {
        this.failureCallback = failureCallback;
        this.successCallback = (Function1<ProPredictGame, Unit>) successCallback;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // The exception is dropped; the caller learns only that the request failed.
        BuildersKt.launch(GlobalScope.INSTANCE, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new FailureContinuation(this.failureCallback, null));
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // Reads the whole body into a string outside the try block, so an IOException while
        // reading leaves onResponse without launching any callback; a missing body gives null,
        // which goes on to the parser.
        String str = body != null ? body.string() : null;
        try {
            // Parsing runs in two stages: first the wrapper, then what its getData returns is
            // parsed again into the game.
            ProPredictGameResponse proPredictGameResponse = (ProPredictGameResponse) JsonHelper.INSTANCE.fromJson(ProPredictGameResponse.class, str);
            if (proPredictGameResponse != null) {
                ProPredictGame proPredictGame = (ProPredictGame) JsonHelper.INSTANCE.fromJson(ProPredictGame.class, proPredictGameResponse.getData());
                if (proPredictGame != null) {
                    BuildersKt.launch(GlobalScope.INSTANCE, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new SuccessContinuation(this.successCallback, proPredictGame, null));
                } else {
                    BuildersKt.launch(GlobalScope.INSTANCE, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new NoResponseContinuation(this.failureCallback, null));
                }
            } else {
                BuildersKt.launch(GlobalScope.INSTANCE, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new EmptyResponseContinuation(this.failureCallback, null));
            }
        } catch (Exception unused) {
            // Any exception from either parse stage or from getData ends here and is reported as a
            // plain failure.
            BuildersKt.launch(GlobalScope.INSTANCE, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new ExceptionContinuation(this.failureCallback, null));
        }
    }
}
