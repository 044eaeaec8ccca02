package app.render;

/**
 * ENTRIES is built once from values(), so a new constant is included without extra code.
 */
public enum SynthesizedFilterMode {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE;

    private static final dn.a_2 ENTRIES = cf.a_2.F(values());
}
