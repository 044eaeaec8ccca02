package app.coursepage;

import app.coursepage2.CourseAction;

// Ordinal lookup table for switches over CourseAction.
public abstract class SwitchMapsCourse {
    /**
     * Maps each CourseAction ordinal to a case number from 1 to 3; ordinals not listed stay 0 and
     * match no case.
     */
    public static final int[] $SwitchMap$app$coursepage2$CourseAction;

    static {
        // Sized from values() at class load, so new constants still fit.
        int[] ordinals = new int[CourseAction.values().length];
        try {
            ordinals[CourseAction.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CourseAction.CONTINUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CourseAction.SEE_ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coursepage2$CourseAction = ordinals;
    }
}
