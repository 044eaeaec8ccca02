/*
 * Acts as the neutral element of modifier chains: it has no elements, so any finds nothing, foldIn
 * returns the initial value unchanged and then returns the other modifier as it is.
 */
package ui.modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmptyModifier implements Modifier2 {
    public static final EmptyModifier instance = new EmptyModifier();

    @Override
    public final boolean any(Function1<? super ModifierElement, Boolean> predicate) {
        return false;
    }

    @Override
    public final <R> R foldIn(R initial, Function2<? super R, ? super ModifierElement, ? extends R> operation) {
        return initial;
    }

    @Override
    public final Modifier2 then(Modifier2 other) {
        // Together with Modifier2.then, which returns this when given the empty instance, this
        // keeps then from ever wrapping the empty instance in a CombinedModifier.
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
