/*
 * A stateless singleton ProxySelector that connects directly. select returns a one-element list
 * holding Proxy.NO_PROXY for any non-null URI and rejects null with IllegalArgumentException.
 * connectFailed ignores failures.
 */
package proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import collect.ListUtils;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE;

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }

    @Override
    public List select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        } else {
            return ListUtils.listOf(Proxy.NO_PROXY);
        }
    }

    private NoProxySelector() {
    }

    static {
        NoProxySelector selector = new NoProxySelector();
        INSTANCE = selector;
    }
}
