/*
 * Drives an analysis engine over a WebSocket, sending text commands and turning replies into
 * blocking results. sendRaw opens the socket and blocks on responseLock until the server's ready
 * line arrives or the socket closes or fails; onOpen starts the runner and posts message 1 to it.
 * handleResponse posts each command to the runner as message 2 and blocks on outputLock until
 * dispatchLine stores a reply starting with '=' or '?' in lastResponse. Close and failure store "?
 * " and wake both waits, while reset wakes only the command wait before stopping the runner.
 */
package kata.remote;

import gtp.AnalyserConnection;
import gtp.AnalyserFailure;
import gtp.EngineCallback;
import gtp.EngineInfoListener;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import app.main.EventTracker;
import app.main.MainHandlerHolder;
import network.NetworkClients;

import cn.garlavik.aq.core.engine.kata.remote.RemoteKataVIPConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

import okio.ByteString;

import kotlin.Unit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 通过 WebSocket 连接远程 KataGo 服务器的 VIP 客户端。
 */
public final class RemoteKataClient extends AnalyserConnection {

    @NotNull
    public final RemoteKataVIPConfig config;
    @Nullable
    public WebSocketThread runner;
    @Nullable
    public final EngineCallback callback;

    /**
     * Guards lastResponse and lastOutput. handleResponse waits on it, and dispatchLine, onClosing,
     * onFailure and reset notify it after setting lastResponse.
     */
    public final Object outputLock = new Object();
    /**
     * sendRaw waits on this during connect; it is woken by the ready line in dispatchLine or by
     * onClosing and onFailure.
     */
    public final Object responseLock = new Object();
    /**
     * This holds the reply to the latest command; "? " is the value left when the connection ends
     * or resets.
     */
    public String lastResponse = "? ";

    public RemoteKataClient(@NotNull RemoteKataVIPConfig config, @Nullable EngineCallback callback) {
        super();
        this.config = config;
        this.callback = callback;
    }

    @Nullable
    @Override
    public AnalyserFailure sendRaw(@NotNull String... commands) {
        Log.e("RemoteKataVIPClient", "Connect:" + config);
        // A new runner replaces any earlier one, and pending tells onOpen that this runner still
        // has to be started.
        WebSocketThread runner = new WebSocketThread("KataVIPRunner");
        runner.pending = true;
        this.runner = runner;

        // code and closeReason are boxed so the listener callbacks can change them. They start as
        // failure with an empty reason; onOpen sets 0, and close or failure set 1 with a reason.
        // Whatever they hold after the wait becomes the returned AnalyserFailure.
        IntRef code = new IntRef();
        code.element = 1;
        ObjectRef<String> closeReason = new ObjectRef<>();
        closeReason.element = "";

        // The host name is built from config.mInstanceId.
        String url = "wss://" + config.mInstanceId + "88.hz01.suanyun.cn/";
        Request request = new Request.Builder()
            .get()
            .url(url)
            .build();
        // the lock is held from the connect to the wait, so a quick failure's notify is not lost
        synchronized (this.responseLock) {
        NetworkClients.client.newWebSocket(
            request,
            new WebSocketListener() {
                @Override
                public void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
                    Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                    Intrinsics.checkNotNullParameter(response, "response");
                    super.onOpen(webSocket, response);
                    WebSocketThread runner = RemoteKataClient.this.runner;
                    if (runner != null) {
                        runner.socket = webSocket;
                    }
                    // The condition reduces to pending && !running, so only a runner that has not
                    // been started is started here. For example, pending true and running false
                    // starts it. The handler is created after start, and message 1 is posted only
                    // while the runner is alive.
                    if (runner != null && (runner.pending || runner.running) && !runner.running) {
                        runner.start();
                        runner.handler = new Handler(runner.getLooper(), runner);
                        runner.pending = false;
                        if (runner.isAlive()) {
                            Handler handler = runner.handler;
                            handler.sendMessage(handler.obtainMessage(1));
                        }
                    }
                    // Success is recorded here, but sendRaw stays blocked until the ready line
                    // arrives.
                    code.element = 0;
                    closeReason.element = "";
                    Log.e("RemoteKataVIPClient", "onOpen:" + response);
                }

                @Override
                public void onClosed(@NotNull WebSocket webSocket, int statusCode, @NotNull String reason) {
                    Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                    Intrinsics.checkNotNullParameter(reason, "reason");
                    super.onClosed(webSocket, statusCode, reason);
                    Log.e("RemoteKataVIPClient", "onClosed:" + statusCode + " " + reason);
                }

                @Override
                public void onClosing(@NotNull WebSocket webSocket, int statusCode, @NotNull String reason) {
                    Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                    Intrinsics.checkNotNullParameter(reason, "reason");
                    super.onClosing(webSocket, statusCode, reason);
                    Log.e("RemoteKataVIPClient", "onClosing:" + statusCode + " " + reason);
                    // Any command waiting in handleResponse is woken with "? " before the close is
                    // reported.
                    synchronized (RemoteKataClient.this.outputLock) {
                        RemoteKataClient.this.lastResponse = "? ";
                        RemoteKataClient.this.outputLock.notifyAll();
                        Unit unit = Unit.INSTANCE;
                    }
                    // The error callback fires only while ready is false. Setting ready to true
                    // keeps later close or failure events from reporting again until sendRaw
                    // clears it.
                    if (!RemoteKataClient.this.ready.get()) {
                        RemoteKataClient.this.ready.compareAndSet(false, true);
                        EngineCallback callback = RemoteKataClient.this.callback;
                        if (callback != null) {
                            callback.onError(RemoteKataClient.this, 0, reason);
                        }
                    }
                    code.element = 1;
                    closeReason.element = reason;
                    // This wakes sendRaw so that it returns code 1 with the close reason.
                    synchronized (RemoteKataClient.this.responseLock) {
                        RemoteKataClient.this.responseLock.notifyAll();
                    }
                }

                @Override
                public void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t, @Nullable Response response) {
                    Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                    Intrinsics.checkNotNullParameter(t, "t");
                    super.onFailure(webSocket, t, response);
                    Log.e("RemoteKataVIPClient", "onFailure:" + t + " " + response);
                    synchronized (RemoteKataClient.this.outputLock) {
                        RemoteKataClient.this.lastResponse = "? ";
                        RemoteKataClient.this.outputLock.notifyAll();
                        Unit unit = Unit.INSTANCE;
                    }
                    if (!RemoteKataClient.this.ready.get()) {
                        RemoteKataClient.this.ready.compareAndSet(false, true);
                        EngineCallback callback = RemoteKataClient.this.callback;
                        if (callback != null) {
                            String message = t.getMessage();
                            callback.onError(RemoteKataClient.this, 0, message == null ? "" : message);
                        }
                    }
                    code.element = 1;
                    ObjectRef<String> errorRef = closeReason;
                    String message = t.getMessage();
                    // A throwable without a message gives an empty reason.
                    errorRef.element = message == null ? "" : message;
                    synchronized (RemoteKataClient.this.responseLock) {
                        RemoteKataClient.this.responseLock.notifyAll();
                    }
                }

                @Override
                public void onMessage(@NotNull WebSocket webSocket, @NotNull String text) {
                    Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                    Intrinsics.checkNotNullParameter(text, "text");
                    super.onMessage(webSocket, text);
                    try {
                        JSONObject json = new JSONObject(text);
                        String message;
                        // Frames are JSON. When zip is 1, str holds Base64 (default flags) of gzip
                        // data, which is inflated in 1024-byte reads until read returns -1 and
                        // then decoded as UTF-8. Otherwise str is the text itself, and a missing
                        // str gives an empty line.
                        if (json.optInt("zip") == 1) {
                            String dataStr = json.optString("str");
                            Intrinsics.checkNotNullExpressionValue(dataStr, "optString(...)");
                            byte[] data = Base64.decode(dataStr, 0);
                            Intrinsics.checkNotNullExpressionValue(data, "decode(...)");
                            Charset charset = Charsets.UTF_8;
                            Intrinsics.checkNotNullParameter(charset, "charset");
                            ByteArrayOutputStream finalBuffer = new ByteArrayOutputStream();
                            GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data));
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = gzip.read(buffer);
                                if (read < 0) {
                                    message = finalBuffer.toString(charset.name());
                                    Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
                                    break;
                                }
                                finalBuffer.write(buffer, 0, read);
                            }
                        } else {
                            message = json.optString("str");
                        }
                        Log.e("RemoteKataVIPClient", "onMessageString:" + message);
                        RemoteKataClient client = RemoteKataClient.this;
                        Intrinsics.checkNotNull(message);
                        dispatchLine(client, message);
                    } catch (Exception e) {
                        // Any parse, decode or dispatch error is logged and reported as a tracking
                        // event with the exception text. The frame is dropped, and no waiting
                        // command is woken.
                        e.printStackTrace();
                        EventTracker tracker = new EventTracker();
                        tracker.eventName = "2010";
                        tracker.addParam("exception", e.toString());
                        tracker.addParam("position", "RemoteKataVIPClient");
                        tracker.report();
                        Log.e("RemoteKataVIPClient", "onMessageString:" + text);
                    }
                }

                @Override
                public void onMessage(@NotNull WebSocket webSocket, @NotNull ByteString bytes) {
                    Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                    Intrinsics.checkNotNullParameter(bytes, "bytes");
                    super.onMessage(webSocket, bytes);
                    // Binary frames are only logged and never reach dispatchLine.
                    Log.e("RemoteKataVIPClient", "onMessageByteString:" + bytes);
                }
            });

            try {
                // The wait returns after the first notify from the ready line, a close or a
                // failure. The listener threads can notify only once this wait has released the
                // lock.
                this.responseLock.wait();
            } catch (InterruptedException e) {
                throw sneakyThrow(e);
            }
            Unit unit = Unit.INSTANCE;
        }
        AtomicBoolean notifiedFlag = this.ready;
        // This clears ready if a close or failure set it, so the next connection can report its
        // own error.
        notifiedFlag.compareAndSet(true, false);
        return new AnalyserFailure(code.element, (String) closeReason.element);
    }

    @Override
    public void reset() {
        super.reset();
        Log.e("RemoteKataVIPClient", "RemoteKataVIPClient Disconnect");
        // A pending handleResponse is unblocked with "? " before teardown, so its caller gets a
        // failure reply instead of staying blocked.
        synchronized (outputLock) {
            lastResponse = "? ";
            outputLock.notifyAll();
            Unit unit = Unit.INSTANCE;
        }
        WebSocketThread runner = this.runner;
        if (runner != null) {
            // pending and running are reset around quitting the runner, and errors from cancelling
            // the socket are ignored.
            runner.pending = true;
            runner.quit();
            try {
                WebSocket socket = runner.socket;
                if (socket != null) {
                    socket.cancel();
                }
            } catch (Exception e) { }    // ignore
            runner.running = false;
        }
    }

    @NotNull
    @Override
    public String handleResponse(@NotNull String command) {
        Intrinsics.checkNotNullParameter(command, "command");
        // Both prefixes have their trailing space trimmed, so a command such as kata-analyzex also
        // matches. The match is case-sensitive.
        String sb = "kata-analyze ".trim();
        Intrinsics.checkNotNullExpressionValue(sb, "build(...)");
        boolean isAnalyze = StringsKt.startsWith(command, sb, false);
        sb = "kata-genmove_analyze ".trim();
        Intrinsics.checkNotNullExpressionValue(sb, "build(...)");
        boolean isGenAnalyze = StringsKt.startsWith(command, sb, false);
        // This reads as ((analyze or genmove_analyze) and equal to lastOutput) or
        // MainHandlerHolder.enabled. A repeated analyze command, or any command while that flag is
        // set, returns "= " at once without being sent.
        if ((isAnalyze || isGenAnalyze) && Intrinsics.areEqual(command, lastOutput) || MainHandlerHolder.enabled) {
            return "= ";
        }
        try {
            // The lock is taken before posting, so a reply cannot be stored and notified before
            // wait releases the lock; wait then lets dispatchLine take it.
            synchronized (outputLock) {
                lastOutput = command;
                Log.e("RemoteKataVIPClient", "RemoteKataVIPClient Send: " + command);
                WebSocketThread runner = this.runner;
                if (runner != null) {
                    // Newlines become the two characters backslash and n, so the posted command
                    // contains no line breaks.
                    String cmd = StringsKt.replace(command, "\n", "\\n", false);
                    // If the runner is missing or not alive nothing is sent, yet the wait below
                    // still runs until a reply, close, failure or reset notifies it.
                    if (runner.isAlive()) {
                        Message msg = runner.handler.obtainMessage(2);
                        msg.obj = cmd;
                        runner.handler.sendMessage(msg);
                    }
                }
                // The sent command is announced to output listeners as type 1 before waiting.
                notifyOutput(new Pair<>(command, 1));
                outputLock.wait();
                EngineInfoListener infoListener = this.outputListener;
                if (infoListener != null) {
                    infoListener.onEngineOutput(this, command, lastResponse);
                }
                return lastResponse;
            }
        } catch (Exception e) {
            // An interrupt or any other error during sending or waiting yields "? ".
            e.printStackTrace();
            return "? ";
        }
    }

    @NotNull
    @Override
    public String toString() {
        return "RemoteKataVIPClient\n" + config;
    }

    public static void dispatchLine(RemoteKataClient client, String line) {
        try {
            // There are three kinds of line. The ready banner wakes sendRaw and queues a name
            // command. A line starting with neither '=' nor '?' is forwarded as type 3 output
            // without waking anyone. Lines starting with '=' or '?' are type 2; they are stored as
            // lastResponse and wake handleResponse.
            if (StringsKt.startsWith(line, "GTP ready", false)) {
                Log.d("RemoteKataVIPClient", ": " + line);
                client.notifyOutput(new Pair<>(line, 3));
                client.setResponse(line);
                synchronized (client.responseLock) {
                    client.responseLock.notifyAll();
                    Unit unit = Unit.INSTANCE;
                }
                WebSocketThread runner = client.runner;

                if (runner != null && runner.isAlive()) {
                    Message msg = runner.handler.obtainMessage(2);
                    // The name command is posted straight to the runner, bypassing handleResponse,
                    // so no caller waits for its reply.
                    msg.obj = "name";
                    runner.handler.sendMessage(msg);
                }
            } else if (!StringsKt.startsWith(line, "=", false) && !StringsKt.startsWith(line, "?", false)) {
                Log.d("RemoteKataVIPClient", ": " + line);
                client.notifyOutput(new Pair<>(line, 3));
                client.setResponse(line);
            } else {
                Log.i("RemoteKataVIPClient", "> " + line);
                client.notifyOutput(new Pair<>(line, 2));
                client.setResponse(line);
                synchronized (client.outputLock) {
                    client.lastResponse = line;
                    client.outputLock.notifyAll();
                    Unit unit = Unit.INSTANCE;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the erased cast does nothing at
        // run time, so the original checked exception propagates unchanged. The method never
        // returns normally, which lets callers write throw sneakyThrow(e) to end a branch.
        throw (T) thrown;
    }

}
