/*
 * Single Runnable whose kind field chooses the job. Kind 0 refreshes a VariationPresenter's
 * analysis list, and kind 1 stops a WeightListFragment's refresh indicator. Any other kind watches
 * a GtpRemoteClient connection until it drops and then tears it down. target must have the type
 * matching its kind, or the cast throws ClassCastException.
 */
package app.board;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.weights.ui.WeightListFragment;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.Session;
import gtp.EngineCallback;
import gtp.GtpRemoteClient;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorPumpTask implements Runnable {
    public final int kind;
    public final Object target;

    public ErrorPumpTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                VariationPresenter presenter = (VariationPresenter) this.target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // VariationPresenter.onTimeUpdate posts this kind through runOnUiThread, so the
                // refresh runs on the UI thread.
                presenter.analyser.refresh();
                return;
            }
            case 1: {
                WeightListFragment fragment = (WeightListFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
                // refreshLayout must be assigned before this runs; otherwise the
                // uninitialised-property exception is thrown.
                if (refreshLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
                refreshLayout.setRefreshing(false);
                return;
            }
            default: {
                GtpRemoteClient client = (GtpRemoteClient) this.target;
                // Wait until the remote connection drops, then release waiters and report the disconnect
                while (client.session.isConnected() && client.channel.isConnected() && !client.channel.isClosed() && !client.channel.isEOF()) {
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
                // Setting prompt and calling notifyAll under client.lock wakes every thread
                // waiting on that lock, so none stays blocked on a connection that is gone.
                synchronized (client.lock) {
                    client.prompt = "? ";
                    client.lock.notifyAll();
                }
                Channel channel = client.channel;
                if (channel != null) {
                    channel.disconnect();
                }
                Session session = client.session;
                if (session != null) {
                    session.disconnect();
                }
                Log.e("GtpRemoteClient", "RemoteClient Suspend:" + client.command + " Disconnect:" + client.disconnected);
                // The disconnected flag guards the callback: onError, with code 0 and an empty
                // message, fires here only when no earlier path has set the flag.
                if (!client.disconnected) {
                    client.disconnected = true;
                    EngineCallback listener = client.listener;
                    if (listener != null) {
                        listener.onError(client, 0, "");
                    }
                }
                return;
            }
        }
    }
}
