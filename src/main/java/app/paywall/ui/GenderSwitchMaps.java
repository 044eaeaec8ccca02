/*
 * Built once at class load and indexed by Gender ordinal: MALE maps to 1, FEMALE to 2, OTHER to 3,
 * and any other constant to 0.
 */
package app.paywall.ui;

import app.fasting.model.Gender;

// Ordinal-to-case table used by switches over Gender
public abstract class GenderSwitchMaps {
    public static final int[] genderMap;

    static {
        int[] genders = new int[Gender.values().length];
        // Each catch skips a constant that is absent at run time, leaving its slot at 0.
        try {
            genders[Gender.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            genders[Gender.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            genders[Gender.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        genderMap = genders;
    }
}
