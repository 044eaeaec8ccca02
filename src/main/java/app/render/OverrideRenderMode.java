package app.render;

/**
 * ENTRIES is built once from values(), so a new constant is included without extra code.
 */
public enum OverrideRenderMode {
    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE;

    private static final dn.a_2 ENTRIES = cf.a_2.F(values());
}
