/*
 * One Function0 class serves three lazily computed values for InsightsCategoryFragment, chosen by
 * id. Id 0 builds an InsightsCategoryAdapter, id 1 reads the category id argument, and any other
 * id reads the category name argument.
 */
package app.insights.category;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryFragment;

public final class CategoryArgumentsProvider extends Lambda implements Function0 {
    public final int id;
    public final InsightsCategoryFragment fragment;

    public CategoryArgumentsProvider(InsightsCategoryFragment insightsCategoryFragment, int id) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.id = id;
        this.fragment = insightsCategoryFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new InsightsCategoryAdapter(this.fragment.emptyStateCallback);
            case 1:
                // requireArguments throws if the fragment has no arguments bundle. A missing key
                // yields the empty-string default instead of null.
                return this.fragment.requireArguments().getString("arg_category_id", "");
            default:
                return this.fragment.requireArguments().getString("arg_category_name", "");
        }
    }
}
