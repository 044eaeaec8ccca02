/*
 * Fills a table indexed by CourseButton ordinal once at class load: START gets 1, CONTINUE gets 2,
 * SEE_ALL gets 3, and any other ordinal stays 0.
 */
package app.coursepage;

import app.coursepage2.CourseButton;

// Ordinal lookup table for switches over CourseAction.
public abstract class SwitchMapsCourse {
    public static final int[] $SwitchMap$app$coursepage2$CourseAction;

    static {
        int[] ordinals = new int[CourseButton.values().length];
        // Catching NoSuchFieldError lets a constant that is absent at runtime leave its slot at 0
        // instead of failing class initialisation.
        try {
            ordinals[CourseButton.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CourseButton.CONTINUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CourseButton.SEE_ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coursepage2$CourseAction = ordinals;
    }
}
