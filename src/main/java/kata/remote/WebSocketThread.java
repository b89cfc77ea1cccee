/*
 * Handler callback on its own thread that turns messages into JSON text frames on a WebSocket set
 * elsewhere: what 1 requests the zip extension, what 2 sends obj as a quoted GTP command.
 */
package kata.remote;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import okhttp3.WebSocket;

import org.json.JSONObject;

public final class WebSocketThread extends HandlerThread implements Handler.Callback {
    public boolean zipSent;
    public Handler handler;
    public boolean running;
    // Set while the thread waits for the socket to open before starting.
    public boolean pending;
    public WebSocket socket;

    public WebSocketThread(String str) {
        super(str);
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            // GTP commands are only forwarded after the zip extension was requested.
            if (i == 2 && this.zipSent) {
                this.socket.send("{\"category\":\"gtp\",\"cmd\":" + JSONObject.quote(String.valueOf(message.obj)) + "}");
            }
        } else {
            this.socket.send("{\"category\":\"ext\",\"cmd\":\"zip\"}");
            this.zipSent = true;
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }
}
