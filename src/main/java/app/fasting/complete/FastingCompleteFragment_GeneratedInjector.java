package app.fasting.complete;

/**
 * Injector the fragment component implements; the Hilt base casts its generated component to it.
 */
public interface FastingCompleteFragment_GeneratedInjector {
}
