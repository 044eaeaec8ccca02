/*
 * Switch table from RenderingMode ordinal to case number: PRETTY 1, DEBUG 2, NONE 3; every slot is
 * filled.
 */
package app.render;

public abstract class RenderingModeMappings {

    public static final int[] $EnumSwitchMapping$0 = new int[RenderingMode.values().length];

    static {
        $EnumSwitchMapping$0[RenderingMode.PRETTY.ordinal()] = 1;
        $EnumSwitchMapping$0[RenderingMode.DEBUG.ordinal()] = 2;
        $EnumSwitchMapping$0[RenderingMode.NONE.ordinal()] = 3;
    }
}
