/*
 * Subclass of Flow2 that forwards the given SSL socket class unchanged; defaultFlag is always
 * zero.
 */
package net.selladex.socket;

public final class ReflectiveSslProvider extends Flow2 {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    public ReflectiveSslProvider(Class sslSocketClass) {
        super(sslSocketClass);
    }
}
