package app.coursepage;

public abstract class ConfettiDefaults {
    public static final e1.c_2 DEFAULT_SHAPE;

    static {
        ScreenContentLambda screenContentLambda = ScreenContentLambda.BACK_ICON;
        // Built once at class load and shared by every user.
        DEFAULT_SHAPE = new e1.c_2(screenContentLambda, false, -6956787);
    }
}
