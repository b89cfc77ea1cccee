package kata.remote;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import analyser.AnalysisSupport;
import app.main.MainHandlerHolder;

import android.util.Log;
import android.util.Pair;

import cn.garlavik.aq.core.engine.kata.remote.RemoteKataConfig;

import gtp.AnalyserConnection;
import gtp.AnalyserFailure;
import gtp.EngineCallback;
import gtp.EngineInfoListener;

import ikatagosdk.Client;
import ikatagosdk.DataCallback;
import ikatagosdk.KatagoRunner;

import java.nio.charset.Charset;

import kotlin.Unit;

public final class RemoteKataEngine extends AnalyserConnection implements AnalysisSupport {
    public int analysisMode;
    public final RemoteKataConfig config;
    public final KataOutputReader callback;
    public final String extraArgs;
    public final EngineCallback listener;
    public final String password;
    public final String platform;
    public KatagoRunner runner;
    public String response;
    public final Object commandLock;
    public final Object connectLock;
    private boolean runnerReady;
    public final String userName;

    public final class KataOutputReader implements DataCallback {
        public boolean inMultiLine;
        public final StringBuilder lineBuffer;
        public final StringBuilder responseBuffer;

        KataOutputReader() {
            StringBuilder sb = new StringBuilder();
            this.lineBuffer = sb;
            this.responseBuffer = new StringBuilder();
        }

        public final void feed(String data) {
            if (StringsKt.contains(data, '\n', false)) {
                this.lineBuffer.append(StringsKt.substringBefore(data, '\n', data));
                String line = this.lineBuffer.toString();
                Intrinsics.checkNotNullExpressionValue(line, "toString(...)");
                this.lineBuffer.delete(0, this.lineBuffer.length());
                try {
                    char first = line.length() > 0 ? line.charAt(0) : '\u0000';
                    if (StringsKt.startsWith(line, "=", false) || StringsKt.startsWith(line, "?", false)) {
                        // A reply with text on its first line continues until an empty line.
                        boolean multiLine = false;
                        if (line.length() > 1) {
                            char second = line.charAt(1);
                            multiLine = true;
                            if (second == '\r' || second == '\n') {
                                multiLine = false;
                            }
                        }
                        this.inMultiLine = multiLine;
                        Log.i("RemoteKataClient", "> " + line);
                        StringBuilder stringBuilder = this.responseBuffer;
                        stringBuilder.delete(0, stringBuilder.length());
                        this.responseBuffer.append(line);
                        notifyOutput(new Pair(line, Integer.valueOf(2)));
                        setResponse(line);
                        if (!this.inMultiLine) {
                            synchronized (RemoteKataEngine.this.commandLock) {
                                RemoteKataEngine.this.response = line;
                                RemoteKataEngine.this.commandLock.notifyAll();
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                    } else {
                        if (this.inMultiLine) {
                            if (first != '\u0000' && first != '\r' && first != '\n') {
                                Log.i("RemoteKataClient", "> " + line);
                                this.responseBuffer.append('\n').append(line);
                                notifyOutput(new Pair(line, Integer.valueOf(2)));
                                setResponse(line);
                            } else {
                                this.inMultiLine = false;
                                Log.i("RemoteKataClient", "> " + line);
                                String str = this.responseBuffer.toString();
                                Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
                                notifyOutput(new Pair(line, Integer.valueOf(2)));
                                setResponse(line);
                                synchronized (RemoteKataEngine.this.commandLock) {
                                    RemoteKataEngine.this.response = str;
                                    RemoteKataEngine.this.commandLock.notifyAll();
                                    Unit unit2 = Unit.INSTANCE;
                                }
                            }
                        } else {
                            Log.d("RemoteKataClient", ": " + line);
                            notifyOutput(new Pair(line, Integer.valueOf(3)));
                            setResponse(line);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String str2 = data;
                feed(StringsKt.substringAfter(str2, '\n', str2));
            } else {
                this.lineBuffer.append(data);
            }
        }

        @Override
        public final void callback(byte[] bArr) {
            if (bArr != null && !RemoteKataEngine.this.ready.get()) {
                Charset charset = Charsets.UTF_8;
                feed(new String(bArr, charset));
            }
        }

        @Override
        public final void stderrCallback(byte[] bArr) {
            if (bArr != null && !RemoteKataEngine.this.ready.get()) {
                Charset charset = Charsets.UTF_8;
                String str = new String(bArr, charset);
                Log.e("RemoteKataClient", ": " + str);
                notifyOutput(new Pair(str, Integer.valueOf(3)));
                setResponse(str);
            }
        }

        @Override
        public final void onReady() {
            synchronized (RemoteKataEngine.this.connectLock) {
                RemoteKataEngine.this.runnerReady = true;
                RemoteKataEngine.this.connectLock.notifyAll();
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    public RemoteKataEngine(RemoteKataConfig remoteKataConfig, EngineCallback engineCallback) {
        super();
        Intrinsics.checkNotNullParameter(remoteKataConfig, "config");
        this.config = remoteKataConfig;
        String str = remoteKataConfig.mUserName;
        Intrinsics.checkNotNullExpressionValue(str, "mUserName");
        this.userName = str;
        str = remoteKataConfig.mPassword;
        Intrinsics.checkNotNullExpressionValue(str, "mPassword");
        this.password = str;
        str = remoteKataConfig.mPlatform;
        Intrinsics.checkNotNullExpressionValue(str, "mPlatform");
        this.platform = str;
        this.extraArgs = remoteKataConfig.mExtra;
        this.connectLock = new Object();
        this.commandLock = new Object();
        this.response = "? ";
        this.callback = new KataOutputReader();
        this.listener = engineCallback;
    }

    @Override
    public final void enableAnalysisMode() {
        this.analysisMode = 1;
    }

    @Override
    public final AnalyserFailure sendRaw(String... strs) {
        String extra;
        String str = "RemoteKataClient";
        AnalyserFailure result;
        try {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("Connect:");
            stringBuilder2.append(this.platform);
            stringBuilder2.append(" - ");
            stringBuilder2.append(this.userName);
            Log.e(str, stringBuilder2.toString());

            Client client = new Client("", this.platform, this.userName, this.password);
            extra = this.extraArgs;
            if (!(extra == null || extra.length() == 0)) {
                client.setExtraArgs(this.extraArgs);
            }
            client.queryServer();
            this.runner = client.createKatagoRunner();

            synchronized (this.connectLock) {
                this.runnerReady = false;
            }
            new Thread(new ActionRunnable(0, this)).start();

            // Wait until the runner reports that it is ready.
            synchronized (this.connectLock) {
                while (!this.runnerReady) {
                    this.connectLock.wait();
                }
                Unit unit = Unit.INSTANCE;
            }
            this.ready.compareAndSet(true, false);
            Log.e(str, "RemoteKataClient Connect Success");
            result = new AnalyserFailure(0, "");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(str, "RemoteKataClient Connect Fail");
            result = new AnalyserFailure(1, e.getLocalizedMessage());
        }
        return result;
    }

    @Override
    public final void reset() {
        super.reset();
        String str = "RemoteKataClient";
        Log.e(str, "RemoteKataClient Disconnect");
        synchronized (this.commandLock) {
            this.response = "? ";
            this.commandLock.notifyAll();
            Unit unit = Unit.INSTANCE;
        }
        try {
            KatagoRunner katagoRunner = this.runner;
            if (katagoRunner != null) {
                katagoRunner.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String handleResponse(String str) {
        Intrinsics.checkNotNullParameter(str, "command");
        String analyzePrefix = new StringBuilder("kata-analyze ").toString().trim();
        Intrinsics.checkNotNullExpressionValue(analyzePrefix, "build(...)");
        boolean isAnalyze = StringsKt.startsWith(str, analyzePrefix, false);
        String genmovePrefix = new StringBuilder("kata-genmove_analyze ").toString().trim();
        Intrinsics.checkNotNullExpressionValue(genmovePrefix, "build(...)");
        boolean isGenmoveAnalyze = StringsKt.startsWith(str, genmovePrefix, false);
        // An analyze command identical to the previous one is not sent again.
        if ((isAnalyze || isGenmoveAnalyze)
                && Intrinsics.areEqual(str, lastOutput)) {
            return "= ";
        }
        if (MainHandlerHolder.enabled) {
            return "= ";
        }
        try {
            synchronized (this.commandLock) {
                this.lastOutput = str;
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("RemoteKataClient Send: ");
                stringBuilder2.append(str);
                Log.e("RemoteKataClient", stringBuilder2.toString());

                KatagoRunner katagoRunner = this.runner;
                if (katagoRunner != null) {
                    stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(str);
                    stringBuilder2.append("\n");
                    katagoRunner.sendGTPCommand(stringBuilder2.toString());
                }
                notifyOutput(new Pair(str, Integer.valueOf(1)));
                this.commandLock.wait();
                EngineInfoListener engineInfoListener = this.outputListener;
                if (engineInfoListener != null) {
                    engineInfoListener.onEngineOutput(this, str, this.response);
                }
                str = this.response;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "? ";
        }
        return str;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoteKataClient\n");
        sb.append(this.platform);
        sb.append(" - ");
        sb.append(this.userName);
        return sb.toString();
    }
}
