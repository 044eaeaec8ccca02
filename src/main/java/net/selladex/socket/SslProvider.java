/*
 * Contract for a TLS backend that sets a socket's hostname and protocol list and reports the
 * negotiated protocol.
 */
package net.selladex.socket;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SslProvider {
    boolean isSupported(SSLSocket sslSocket);

    String getSelectedProtocol(SSLSocket sslSocket);

    boolean isAvailable();

    void configureProtocols(SSLSocket sslSocket, String hostname, List protocols);
}
