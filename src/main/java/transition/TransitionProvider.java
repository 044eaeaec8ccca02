/*
 * Holds defaultTransition, a LazyValue that gets its content by invoking ProvideDefaultTransition.
 */
package transition;

import lazyinit.LazyExtensions;
import lazyinit.LazyValue;

public abstract class TransitionProvider {
    public static final LazyValue defaultTransition = LazyExtensions.lazy(ProvideDefaultTransition.INSTANCE);
}
