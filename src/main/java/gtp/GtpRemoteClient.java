/*
 * runs an analysis engine on a remote host over SSH behind the analyser connection it extends.
 * sendRaw opens a password session, starts the configured command in an exec channel, wires the
 * channel's streams to shared reader and writer fields and starts three pump threads on them.
 * reset tears it all down and wakes waiters on the lock, and setResponse diverts launch errors to
 * the listener.
 */
package gtp;

import app.board.ErrorPumpTask;
import app.common.ProgressNotifier;
import cn.garlavik.aq.AhQGoApplication;

import android.util.Log;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import app.io.InputPumpTask;

public class GtpRemoteClient extends AnalyserConnection {

    public final String user;
    public final String password;
    public final String host;
    public final int port;
    public final String command;
    public final EngineCallback listener;
    public Session session;
    public ChannelExec channel;
    public boolean disconnected;

    public GtpRemoteClient(String user, String password, String host, int port, String command, EngineCallback listener) {
        super();
        this.user = user;
        this.password = password;
        this.host = host;
        this.port = port;
        // each backslash becomes a forward slash, so engine\run.sh is sent as engine/run.sh.
        this.command = command.replaceAll("\\\\", "/");
        this.listener = listener;
    }

    @Override
    public final AnalyserFailure sendRaw(String... commands) {
        // the commands argument is not read; each call opens a new session and returns code 0 on
        // success or code 1 on any failure.
        String cmd = command;
        Log.e("GtpRemoteClient", "Connect:" + cmd);
        try {
            JSch jsch = new JSch();
            // trust on first use: a host's key is stored when first seen, and later connections must show it
            File knownHosts = new File(AhQGoApplication.ContextHolder.getContext().getFilesDir(), "known_hosts");
            knownHosts.createNewFile();
            jsch.setKnownHosts(knownHosts.getPath());
            // a non-default port is keyed as "[host]:port", so port 2222 gives "[host]:2222",
            // while port 22 uses the bare host.
            String hostSpec = port == 22 ? host : "[" + host + "]:" + port;
            session = jsch.getSession(user, host, port);
            // an empty key array means no key is stored for this host yet, so checking is off for
            // that first connect.
            session.setConfig("StrictHostKeyChecking", jsch.getHostKeyRepository().getHostKey(hostSpec, null).length == 0 ? "no" : "yes");
            session.setConfig("TCPKeepAlive", "yes");
            session.setPassword(password);
            // keepalives go every 60000 ms and up to 60 may go unanswered, so a silent server is
            // dropped after about an hour.
            session.setServerAliveCountMax(60);
            session.setServerAliveInterval(60000);
            session.setDaemonThread(true);
            session.connect(10000);
            if (!session.isConnected()) {
                Log.e("GtpRemoteClient", "RemoteClient Connect Fail:" + cmd);
                return new AnalyserFailure(1, "Session is not connected!");
            }

            channel = (ChannelExec) session.openChannel("exec");
            channel.setCommand(cmd);

            // the streams are taken before channel.connect so output written as soon as the
            // command starts is captured.
            stdout = new BufferedReader(new InputStreamReader(channel.getInputStream()));
            stderr = new BufferedReader(new InputStreamReader(channel.getExtInputStream()));
            writer = new OutputStreamWriter(channel.getOutputStream());
            channel.connect(10000);
            if (!channel.isConnected()) {
                Log.e("GtpRemoteClient", "RemoteClient Connect Fail:" + cmd);
                return new AnalyserFailure(1, "Channel is not connected!");
            }

            new Thread(new InputPumpTask(7, this)).start();
            new Thread(new ProgressNotifier(4, this)).start();
            new Thread(new ErrorPumpTask(2, this)).start();
            Log.e("GtpRemoteClient", "RemoteClient Connect Success:" + cmd);
            return new AnalyserFailure(0, "");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("GtpRemoteClient", "RemoteClient Connect Fail:" + cmd);
            return new AnalyserFailure(1, e.getLocalizedMessage());
        }
    }

    @Override
    public final void reset() {
        super.reset();
        disconnected = true;
        Log.e("GtpRemoteClient", "RemoteClient Disconnect:" + command);
        synchronized (lock) {
            // forcing the prompt and calling notifyAll releases every thread waiting on lock.
            prompt = "? ";
            lock.notifyAll();
        }
        // each field is read once into a local so a concurrent change cannot null it between the
        // check and disconnect.
        final Channel chan = channel;
        if (chan != null) chan.disconnect();

        final Session sess = session;
        if (sess != null) sess.disconnect();
    }

    @Override
    public void setResponse(String text) {
        if (failed) {
            return;
        }
        // a line such as "sh: engine: command not found" is reported with code 1 instead of being
        // passed on; while failed is set, later lines are dropped.
        if (text.endsWith("command not found") || text.startsWith("Unrecognized argument:")) {
            failed = true;
            if (listener != null) {
                listener.onError(this, 1, text);
            }
        } else {
            super.setResponse(text);
        }
    }


}
