/*
 * Holds one shared array of twelve styleable attribute ids.
 */
package app.styles;

/**
 * Abstract and holding only static data, so the array is reached through the class name.
 */
public abstract class ThemeAttributes {
    // Styleable attribute ids
    public static final int[] styleableAttrs = {
            16842948,
            16842987,
            16842993,
            2130969120,
            2130969121,
            2130969122,
            2130969123,
            2130969124,
            2130969332,
            2130969719,
            2130969827,
            2130969843
    };
}
