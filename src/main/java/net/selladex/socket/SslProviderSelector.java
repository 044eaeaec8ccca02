/*
 * Chooses an SslProvider for sockets that it matches.
 */
package net.selladex.socket;

import javax.net.ssl.SSLSocket;

public interface SslProviderSelector {
    boolean matches(SSLSocket sslSocket);

    SslProvider provide(SSLSocket sslSocket);
}
