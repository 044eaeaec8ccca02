/*
 * Chainable modifier: any tests elements against a predicate, foldIn folds an operation over the
 * elements, and then joins two modifiers into one.
 */
package ui.modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface Modifier2 {
    public static final int DEFAULT_FLAGS = 0;

    boolean any(Function1<? super ModifierElement, Boolean> predicate);

    <R> R foldIn(R initial, Function2<? super R, ? super ModifierElement, ? extends R> operation);

    default Modifier2 then(Modifier2 other) {
        // Appending the empty instance returns this unchanged; any other modifier gives a
        // CombinedModifier with this first and other second.
        return other == EmptyModifier.instance ? this : new CombinedModifier(this, other);
    }
}
