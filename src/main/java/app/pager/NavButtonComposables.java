package app.pager;

public abstract class NavButtonComposables {
    public static final e1.c_2 nextContent;
    public static final e1.c_2 previousContent;

    static {
        // previousContent draws the back arrow, and nextContent draws the same arrow rotated 180
        // degrees.
        NavIconContent navIconContent = NavIconContent.backVariant;
        previousContent = new e1.c_2(navIconContent, false, 489529676);
        NavIconContent navIconContent2 = NavIconContent.rotatedBackVariant;
        nextContent = new e1.c_2(navIconContent2, false, -1110699261);
    }
}
