package accountexist.ui;

/**
 * Injector the fragment component implements; the Hilt base casts its generated component to it.
 */
public interface AccountExistFragment_GeneratedInjector {
}
