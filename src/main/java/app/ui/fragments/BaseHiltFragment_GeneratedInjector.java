package app.ui.fragments;

/**
 * Injector the fragment component implements; the Hilt base casts its generated component to it.
 */
public interface BaseHiltFragment_GeneratedInjector {
}
