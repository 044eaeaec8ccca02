package app.ui.compose2;

public abstract class ComposableSingletons {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final e1.c_2 composableLambda = new e1.c_2(SkippableComposable.INSTANCE, false, 2105161119);
}
