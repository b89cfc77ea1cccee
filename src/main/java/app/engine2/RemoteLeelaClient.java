/*
 * Sends commands to a remote engine and checks the lines it sends back. The connection is set up
 * from a RemoteLeelaConfig. Incoming lines pass through setResponse, which stops at fatal engine
 * messages. Outgoing commands go through handleResponse, which writes under the shared lock, waits
 * on it and then returns the prompt field.
 */
package app.engine2;

import android.util.Log;
import android.util.Pair;

import gtp.EngineCallback;
import gtp.GtpRemoteClient;
import app.main.MainHandlerHolder;

import cn.garlavik.aq.core.engine.leela.remote.RemoteLeelaConfig;

/**
 * 远程Leela
 */
public final class RemoteLeelaClient extends GtpRemoteClient {

  public final RemoteLeelaConfig config;

  public RemoteLeelaClient(RemoteLeelaConfig config, EngineCallback uiDispatch) {
    super(config.mUserName, config.mPassword, config.mHost, config.mPort, config.mCommand,uiDispatch);
    this.config = config;
    Log.e("RemoteLeelaClient", "ssh -p " + config.mPort + " " + config.mUserName + "@" + config.mHost + " " + config.mCommand);
  }

  @Override
  public final void setResponse(String line) {
    // Once failed is set, every later line is dropped, so the error is reported once.
    if (failed) {
      return;
    }
    // A match marks the client failed and reports code 2 with the line, which then never reaches
    // the superclass.
    if (line.startsWith("Weights file is the wrong version") ||
        line.startsWith("Failed to decompress or read") ||
        line.startsWith("Could not open weights file") ||
        line.startsWith("NN eval=nan") ||
        line.startsWith("root eval=nan")) {
      failed = true;
      if (listener != null) {
        listener.onError(this, 2, line);
      }
    } else {
      super.setResponse(line);
    }
  }

  @Override
  public final String handleResponse(String s) {
    // A repeated analyze command is not sent again
    if (s.startsWith(new StringBuilder("lz-analyze ").toString().trim()) || s.startsWith(new StringBuilder("kata-analyze ").toString().trim())) {
      if (s.equals(lastOutput)) {
        return "= ";
      }
    }
    // While this flag is set, nothing is written and "= " is returned at once.
    if (MainHandlerHolder.enabled) {
      return "= ";
    }
    try {
      synchronized (lock) {
        // Every sent command is recorded, so only back-to-back repeats are skipped: "lz-analyze
        // 50" twice sends once, but any command in between lets it through.
        lastOutput = s;
        Log.e("GtpRemoteClient", "RemoteClient Send: " + s);
        writer.write(s + "\n");
        writer.flush();
        notifyOutput(new Pair<>(s, 1));
        // Blocks until another thread notifies this lock; prompt is read only afterwards.
        lock.wait();
        if (outputListener != null) {
          outputListener.onEngineOutput(this, s, prompt);
        }
        return prompt;
      }
    }
    catch (Exception exception) {
      exception.printStackTrace();
      // Any write or wait failure becomes the "? " reply instead of an exception.
      return "? ";
    }
  }

  @Override
  public final String toString() {
    return "RemoteLeelaClient\n" + config.toString();
  }
}
