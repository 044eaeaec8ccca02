package app.weight.history;

/**
 * Injector the fragment component implements for WeightHistoryFragment; its Hilt base casts the generated component
 * to it.
 */
public interface WeightHistoryInjector {
}
