/*
 * Folding function for merging coroutine contexts: MERGER adds each element to the accumulator,
 * handling ScopeWithContext elements specially.
 */
package coroutine.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextCombiner extends kn.r_2 implements Function2 {

    /**
     * Shared stateless instance; arity 2 matches the accumulator and element arguments.
     */
    public static final ContextCombiner MERGER = new ContextCombiner(2);

    @Override
    public final Object invoke(Object acc, Object elem) {
        // Both casts fail with ClassCastException on other argument types.
        CoroutineContext context = (CoroutineContext) acc;
        CoroutineContext.Element element = (CoroutineContext.Element) elem;
        // Scoped elements add the copy getParent() returns to the accumulated context, not themselves.
        if (element instanceof ScopeWithContext) {
            return context.plus(((ScopeWithContext) element).getParent());
        }
        return context.plus((CoroutineContext) element);
    }

    public ContextCombiner(int arity) {
        super(arity);
    }
}
