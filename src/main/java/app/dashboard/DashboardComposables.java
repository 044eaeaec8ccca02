package app.dashboard;

public abstract class DashboardComposables {
    /**
     * Each holder is created once at class load and reused by every caller.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-754097163, false, DashboardListItem.toolsHeader);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl chartLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1588320179, false, DashboardListItem.spacer);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl footerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-770841965, false, DashboardBlockContent.bundlingBanner);
}
