package network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * A ProxySelector that routes every URI over a direct connection. Its connectFailed does nothing,
 * so connection failures are never reported back to it.
 */
public final class NoProxySelector extends ProxySelector {

    @NonNull
    @Override
    public final List<Proxy> select(@NonNull URI uri) {
        // Always a single-element list holding Proxy.NO_PROXY, whatever the URI.
        return Collections.singletonList(Proxy.NO_PROXY);
    }

    @Override
    public final void connectFailed(@NonNull URI uri, @NonNull SocketAddress sa, @NonNull IOException ioe) {

    }
}
