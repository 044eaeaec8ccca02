/*
 * Maps app.dialog.DialogArguments ordinals to switch cases: CLOSE_LESSON gets 1 and every other
 * constant stays 0.
 */
package app.pager;

public abstract class LessonEventSwitchMap {
    public static final int[] $SwitchMap$f50$v_2;

    static {
        int[] is = new int[app.dialog.DialogArguments.values().length];
        try {
            is[app.dialog.DialogArguments.CLOSE_LESSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$f50$v_2 = is;
    }
}
