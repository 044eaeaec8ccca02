package app.pager;

public abstract class CloseIconComposable {
    public static final e1.c_2 closeContent;

    static {
        NavIconContent navIconContent = NavIconContent.closeVariant;
        // Wraps the close variant, so callers get ready-made content for the close icon.
        closeContent = new e1.c_2(navIconContent, false, -1748793932);
    }
}
