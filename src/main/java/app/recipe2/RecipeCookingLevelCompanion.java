package app.recipe2;

/** Companion object for RecipeCookingLevel. */
public final class RecipeCookingLevelCompanion {
}
