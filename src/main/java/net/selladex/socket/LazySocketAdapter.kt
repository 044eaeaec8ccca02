/*
 * Defers choosing the real SslProvider until a socket that the selector matches arrives, then
 * forwards protocol selection and configuration to it. Until then the protocol is null and
 * configuration does nothing.
 */
package net.selladex.socket

import javax.net.ssl.SSLSocket

/**
 * An [SslProvider] that wraps another [SslProvider], lazily initialized by an [SslProviderSelector].
 */
class LazySocketAdapter(
    val factory: SslProviderSelector,
) : SslProvider {
    /**
     * Once set, it is kept and used for every later socket, matched or not.
     */
    var delegate: SslProvider? = null

    override fun isAvailable(): Boolean = true

    override fun isSupported(sslSocket: SSLSocket): Boolean {
        return factory.matches(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val delegate = resolveDelegate(sslSocket)
        return delegate?.getSelectedProtocol(sslSocket)
    }

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
        val delegate = resolveDelegate(sslSocket)
        delegate?.configureProtocols(sslSocket, hostname, protocols)
    }

    /**
     * Synchronized so concurrent first calls create only one delegate; if provide returns null,
     * the next call tries again.
     */
    @Synchronized fun resolveDelegate(sslSocket: SSLSocket): SslProvider? {
        if (delegate == null && factory.matches(sslSocket)) {
            delegate = factory.provide(sslSocket)
        }
        return delegate
    }
}
