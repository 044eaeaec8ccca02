package app.mealplan4;

/**
 * Each key pairs one shared icon lambda and is created once at class load.
 */
public abstract class NavIconKeys {
    public static final e1.c_2 keySettings =
            new e1.c_2(NavIconLambda.SettingsInstance, false, 1580380222);

    public static final e1.c_2 keySavedRecipes =
            new e1.c_2(NavIconLambda.SavedRecipesInstance, false, -568528779);
}
