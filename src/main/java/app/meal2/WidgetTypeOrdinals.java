package app.meal2;

import app.ui.events.WidgetType;

// Switch lookup table from WidgetType ordinals to case indices
public abstract class WidgetTypeOrdinals {
    public static final int[] $SwitchMap$app$ui$events$WidgetType;

    static {
        // Sized to the enum so every ordinal indexes in bounds. Constants not listed keep 0, which
        // matches no case.
        int[] is = new int[WidgetType.values().length];
        // Each store is guarded on its own, so if one constant is missing its slot stays 0 and the
        // rest still fill.
        try {
            is[WidgetType.CHIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WidgetType.CHIP_WITH_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WidgetType.FEEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$events$WidgetType = is;
    }
}
