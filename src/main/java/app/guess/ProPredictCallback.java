package app.guess;

import app.concurrent.internal.MainDispatcherLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import cn.garlavik.aq.module.guess.ProPredictGame;
import cn.garlavik.aq.module.guess.ProPredictGameResponse;

import com.google.android.gms.internal.ads.qb;

import extensions.Dispatchers;

import helpers.JsonHelper;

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
        qb.j(Dispatchers.getScope(), MainDispatcherLoader.dispatcher, new FailureContinuation(this.failureCallback, null), 2);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        String str = body != null ? body.string() : null;
        try {
            ProPredictGameResponse proPredictGameResponse = (ProPredictGameResponse) JsonHelper.mapper.fromJson(ProPredictGameResponse.class, str);
            if (proPredictGameResponse != null) {
                ProPredictGame proPredictGame = (ProPredictGame) JsonHelper.mapper.fromJson(ProPredictGame.class, proPredictGameResponse.getData());
                if (proPredictGame != null) {
                    qb.j(Dispatchers.getScope(), MainDispatcherLoader.dispatcher, new SuccessContinuation(this.successCallback, proPredictGame, null), 2);
                } else {
                    qb.j(Dispatchers.getScope(), MainDispatcherLoader.dispatcher, new NoResponseContinuation(this.failureCallback, null), 2);
                }
            } else {
                qb.j(Dispatchers.getScope(), MainDispatcherLoader.dispatcher, new EmptyResponseContinuation(this.failureCallback, null), 2);
            }
        } catch (Exception unused) {
            qb.j(Dispatchers.getScope(), MainDispatcherLoader.dispatcher, new ExceptionContinuation(this.failureCallback, null), 2);
        }
    }
}
