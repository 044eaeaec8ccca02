/*
 * Builds two lookup tables that turn enum ordinals into fixed case numbers. PersonalRoute
 * constants map to 1 through 3 and ProfileField constants map to 1 through 10. Both tables are
 * filled once, when the class loads.
 */
package app.personal;

import app.fasting.model.ProfileField;

public abstract class PersonalSwitchMaps {
    public static final int[] $SwitchMap$personal$PersonalRoute;
    public static final int[] $SwitchMap$profile$ProfileField;

    static {
        // The table is sized from the enum's current constant count, so any constant not listed
        // keeps 0, a value none of the assigned case numbers uses.
        int[] iArr = new int[PersonalRoute.values().length];
        // Each entry is guarded on its own: if a constant is missing at run time, its
        // NoSuchFieldError is dropped, that slot stays 0 and the rest still fill.
        try {
            iArr[PersonalRoute.LEGACY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PersonalRoute.MANAGE_SUBSCRIPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PersonalRoute.ADDITIONAL_EMAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$personal$PersonalRoute = iArr;
        // Case numbers do not follow ordinals: HEIGHT maps to 6 wherever it sits in ProfileField,
        // so reordering the enum leaves the numbers unchanged.
        int[] iArr2 = new int[ProfileField.values().length];
        try {
            iArr2[ProfileField.GENDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ProfileField.UNITS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ProfileField.GOAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ProfileField.ACTIVITY_LEVEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ProfileField.AGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ProfileField.HEIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ProfileField.START_WEIGHT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ProfileField.WEIGHT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ProfileField.TARGET_WEIGHT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ProfileField.STEP_GOAL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$profile$ProfileField = iArr2;
    }
}
