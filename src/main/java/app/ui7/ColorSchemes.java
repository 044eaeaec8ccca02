/*
 * Three shared e1.c_2 values, each built once from a ColorSchemeContent member, false and a fixed
 * int.
 */
package app.ui7;

public abstract class ColorSchemes {
   public static final e1.c_2 lightColors = new e1.c_2(ColorSchemeContent.light, false, 1611304451);
   public static final e1.c_2 darkColors = new e1.c_2(ColorSchemeContent.dark, false, -2065954311);
   public static final e1.c_2 highContrastColors = new e1.c_2(ColorSchemeContent.highContrast, false, -1177406526);
}
