/*
 * Maps f50.v_2 ordinals to switch cases: CLOSE_LESSON gets 1, all others 0.
 */
package app.pager;

public abstract class ReadLessonEventSwitchMap {
    public static final int[] $SwitchMap$f50$v_2;

    static {
        int[] is = new int[f50.v_2.values().length];
        try {
            is[f50.v_2.CLOSE_LESSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$f50$v_2 = is;
    }
}
