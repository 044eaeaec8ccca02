/*
 * Holds two wrappers created at class load, each pairing a NavIconLambda instance (settings or
 * saved recipes) with a fixed key and a false flag.
 */
package app.mealplan4;

public abstract class NavIconKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keySettings =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(1580380222, false, NavIconLambda.SettingsInstance);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keySavedRecipes =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-568528779, false, NavIconLambda.SavedRecipesInstance);
}
