/*
 * Single modifier element that acts as a chain of one: any applies the predicate to itself alone,
 * and foldIn applies the operation once, to the initial value and itself.
 */
package ui.modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ModifierElement extends Modifier2 {
    @Override
    default boolean any(final Function1<? super ModifierElement, Boolean> predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    @Override
    default <R> R foldIn(R initial, final Function2<? super R, ? super ModifierElement, ? extends R> operation) {
        return operation.invoke(initial, this);
    }
}
