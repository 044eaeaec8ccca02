/*
 * Builds two ordinal-to-case tables when the class loads: one for the four MASK_MODE constants of
 * ba.g_2 and one for the seven listed constants of g_2 in this package.
 */
package ca;

// Ordinal lookup tables for switches over the mask mode and layer type enums
public abstract class b_2 {
    /**
     * Allocated in its initializer, so it exists before the static block fills it; slots for
     * constants not listed here stay 0.
     */
    public static final int[] $SwitchMap$ba$g_2 = new int[ba.g_2.values().length];
    /**
     * Assigned inside the static block only after the mask table has been filled.
     */
    public static final int[] $SwitchMap$ca$g_2;

    static {
        // Each entry sits in its own try, so a constant absent at run time leaves just its own
        // slot at 0 and the class still loads.
        try {
            $SwitchMap$ba$g_2[ba.g_2.MASK_MODE_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ba$g_2[ba.g_2.MASK_MODE_SUBTRACT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ba$g_2[ba.g_2.MASK_MODE_INTERSECT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ba$g_2[ba.g_2.MASK_MODE_ADD.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        // Case numbers run from 1 to 7 in the order SHAPE, PRE_COMP, SOLID, IMAGE, NULL, TEXT,
        // UNKNOWN; for example, a PRE_COMP value maps to case 2.
        $SwitchMap$ca$g_2 = new int[g_2.values().length];
        try {
            $SwitchMap$ca$g_2[g_2.SHAPE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ca$g_2[g_2.PRE_COMP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ca$g_2[g_2.SOLID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ca$g_2[g_2.IMAGE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ca$g_2[g_2.NULL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ca$g_2[g_2.TEXT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ca$g_2[g_2.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
