package app.dashboard;

public abstract class DashboardComposables {
    /**
     * Holds three static e1.c_2 values, each built from a content object, false and a fixed int,
     * created once at class load.
     */
    public static final e1.c_2 headerLambda = new e1.c_2(DashboardListItem.toolsHeader, false, -754097163);
    public static final e1.c_2 chartLambda = new e1.c_2(DashboardListItem.spacer, false, 1588320179);
    public static final e1.c_2 footerLambda = new e1.c_2(DashboardBlockContent.bundlingBanner, false, -770841965);
}
