/*
 * Predicate that answers true for each modifier element that is not an InspectableModifier; any
 * other argument type fails the cast.
 */
package ui.modifier;

import lambdas.LambdaBase;

import kotlin.jvm.functions.Function1;

public final class NonInspectableFilter extends LambdaBase implements Function1 {
    public static final NonInspectableFilter instance = new NonInspectableFilter(1);

    @Override
    public final Object invoke(Object obj) {
        ModifierElement it = (ModifierElement) obj;
        return Boolean.valueOf(!(it instanceof InspectableModifier));
    }

    public NonInspectableFilter(int arity) {
        super(arity);
    }
}
