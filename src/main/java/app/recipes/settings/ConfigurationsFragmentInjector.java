package app.recipes.settings;

/**
 * Injector the fragment component implements; the Hilt base casts its generated component to it.
 */
public interface ConfigurationsFragmentInjector {
}
