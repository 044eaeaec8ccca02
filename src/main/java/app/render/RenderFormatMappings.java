/*
 * Two switch tables from ordinal to case number: RenderFormat PLAIN 1 and HTML 2, and
 * SynthesizedFilterMode ALL 1, ONLY_NON_SYNTHESIZED 2 and NONE 3. Constants not listed map to 0.
 */
package app.render;

public abstract class RenderFormatMappings {

    public static final int[] $EnumSwitchMapping$0 = new int[RenderFormat.values().length];
    public static final int[] $EnumSwitchMapping$1 = new int[SynthesizedFilterMode.values().length];

    static {
        $EnumSwitchMapping$0[RenderFormat.PLAIN.ordinal()] = 1;
        $EnumSwitchMapping$0[RenderFormat.HTML.ordinal()] = 2;
        $EnumSwitchMapping$1[SynthesizedFilterMode.ALL.ordinal()] = 1;
        $EnumSwitchMapping$1[SynthesizedFilterMode.ONLY_NON_SYNTHESIZED.ordinal()] = 2;
        $EnumSwitchMapping$1[SynthesizedFilterMode.NONE.ordinal()] = 3;
    }
}
