package app.insights.category;

/**
 * Injector the fragment component implements; HiltCategoryFragment casts its generated component to it.
 */
public interface InsightsCategoryExtensionProvider {
}
