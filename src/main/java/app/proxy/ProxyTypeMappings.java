/*
 * Built once at class initialization; DIRECT maps to 1, other types to 0.
 */
package app.proxy;

import java.net.Proxy;

// Ordinal lookup table for switches over proxy types.
public abstract class ProxyTypeMappings {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] ordinals = new int[Proxy.Type.values().length];
        // A missing constant leaves its slot 0 instead of failing class initialization.
        try {
            ordinals[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = ordinals;
    }
}
