/*
 * Job element that exposes a parent of the same type and its own coroutine context.
 */
package coroutine.core;

import kotlin.coroutines.CoroutineContext;

public interface ScopeWithContext extends JobElement {
    ScopeWithContext getParent();
    CoroutineContext getContext();
}
