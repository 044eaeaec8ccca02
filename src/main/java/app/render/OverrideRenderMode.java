/*
 * Three override rendering modes; ENTRIES lists them in declaration order.
 */
package app.render;

public enum OverrideRenderMode {
    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
