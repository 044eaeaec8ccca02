package app.personal;

/**
 * Injector the fragment component implements; the Hilt base casts its generated component to it.
 */
public interface PersonalFragmentInjector {
}
