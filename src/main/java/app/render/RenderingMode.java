package app.render;

/**
 * ENTRIES is built once from values(), so a new constant is included without extra code.
 */
public enum RenderingMode {
    PRETTY,
    DEBUG,
    NONE;

    private static final dn.a_2 ENTRIES = cf.a_2.F(values());
}
