/*
 * Maps SectionType ordinals to 1 for HYDRATION and 2 for SETTINGS. A constant missing at run time
 * leaves its slot 0.
 */
package hydration;

public abstract class SectionSwitchMap {
    public static final int[] $SwitchMap$hydration$SectionType;

    static {
        int[] sectionOrdinals = new int[SectionType.values().length];
        try {
            sectionOrdinals[SectionType.HYDRATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sectionOrdinals[SectionType.SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hydration$SectionType = sectionOrdinals;
    }
}
