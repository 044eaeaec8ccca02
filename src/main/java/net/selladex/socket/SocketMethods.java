/*
 * Immutable bundle of three reflected Method handles, for hostname, session tickets and ALPN,
 * stored as given without null checks.
 */
package net.selladex.socket;

import java.lang.reflect.Method;

public final class SocketMethods {
    public final Method hostnameMethod;
    public final Method sessionTicketsMethod;
    public final Method alpnMethod;

    public SocketMethods(Method hostnameMethod, Method sessionTicketsMethod, Method alpnMethod) {
        this.hostnameMethod = hostnameMethod;
        this.sessionTicketsMethod = sessionTicketsMethod;
        this.alpnMethod = alpnMethod;
    }
}
