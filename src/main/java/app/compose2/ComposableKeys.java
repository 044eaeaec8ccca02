/*
 * Holds four static wrappers, built once at class load, each pairing a shared lambda instance with
 * a fixed integer key and a false flag.
 */
package app.compose2;

public abstract class ComposableKeys {
    public static final e1.c_2 keyA =
            new e1.c_2(ComposeIconLambda.DefaultInstance, false, -482509049);

    public static final e1.c_2 keyB =
            new e1.c_2(ComposeIconLambda.SecondInstance, false, 68849693);

    public static final e1.c_2 keyC =
            new e1.c_2(LazyItemContent.PLACEHOLDER_ITEM, false, 1472389930);

    public static final e1.c_2 keyD =
            new e1.c_2(LazyItemContent.FILLER_ITEM, false, 2072887622);
}
