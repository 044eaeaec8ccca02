package app.ui7;

/**
 * Three androidx.compose.runtime.internal.ComposableLambdaImpl singletons, created once at class load, one per ColorSchemeContent.
 */
public abstract class ColorSchemes {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl lightColors = new androidx.compose.runtime.internal.ComposableLambdaImpl(1611304451, false, ColorSchemeContent.light);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl darkColors = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2065954311, false, ColorSchemeContent.dark);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl highContrastColors = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1177406526, false, ColorSchemeContent.highContrast);
}
