/*
 * Single shared instance of an InsightsStateBase subtype that adds no fields or behaviour.
 */
package app.insights.category;

public final class DefaultCategoryState extends InsightsStateBase {
    public static final DefaultCategoryState INSTANCE = new DefaultCategoryState();
}
