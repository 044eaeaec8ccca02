/*
 * Fold step that builds a comma-separated list from the toString of each element it is given.
 */
package ui.modifier;

import lambdas.LambdaBase;

import kotlin.jvm.functions.Function2;

public final class ModifierNameAccumulator extends LambdaBase implements Function2<String, ModifierElement, String> {
    public static final ModifierNameAccumulator instance = new ModifierNameAccumulator(2);

    @Override
    public final String invoke(String acc, ModifierElement next) {
        // An empty accumulator means no leading separator, so folding elements A and then B from
        // "" gives "A, B".
        if (acc.length() == 0) {
            return next.toString();
        }
        return acc + ", " + next;
    }

    public ModifierNameAccumulator(int arity) {
        super(arity);
    }
}
