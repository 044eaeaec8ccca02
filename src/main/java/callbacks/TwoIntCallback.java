package callbacks;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style: a call may return the suspension marker instead of a value.
 */
public interface TwoIntCallback {
    Object transform(int a, int b, Continuation continuation);
}
