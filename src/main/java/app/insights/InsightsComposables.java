package app.insights;

public abstract class InsightsComposables {

    public static final e1.c_2 cachedComposable;

    static {
        final app.insights.CloseIconContent closeIconContent = CloseIconContent.INSTANCE;
        // Built once at class load and shared by every caller.
        cachedComposable = new e1.c_2(closeIconContent, false, 1514932536);
    }
}
