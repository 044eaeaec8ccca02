/*
 * Maps only ProfileField.WEIGHT to case 1. Every other field's slot stays 0, and a WEIGHT constant
 * missing at run time is caught, leaving its slot 0 too.
 */
package app.personal;

import app.fasting.model.ProfileField;

public abstract class WeightSwitchMap {
    public static final int[] $SwitchMap$profile$ProfileField;

    static {
        int[] iArr = new int[ProfileField.values().length];
        try {
            iArr[ProfileField.WEIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$profile$ProfileField = iArr;
    }
}
