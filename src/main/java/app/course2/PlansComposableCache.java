package app.course2;

/**
 * Lambdas created once when the class loads and then reused. Each pairs a LazyItemContent spacer
 * with a fixed number.
 */
public abstract class PlansComposableCache {
    public static final e1.c_2 planCard = new e1.c_2(LazyItemContent.FIRST_SPACER, false, -1592813307);
    public static final e1.c_2 planList = new e1.c_2(LazyItemContent.SECOND_SPACER, false, 1015047790);
    public static final e1.c_2 planHeader = new e1.c_2(LazyItemContent.THIRD_SPACER, false, 330817485);
    public static final e1.c_2 planFooter = new e1.c_2(LazyItemContent.FOURTH_SPACER, false, -353412820);
}
