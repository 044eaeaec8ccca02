/*
 * Frame for UiHelpers.awaitResult: invokeSuspend saves the result, sets the sign bit of label and
 * calls awaitResult again with this frame, which also carries state.
 */
package app.coroutine6;

import app.util2.UiHelpers;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public PreferenceProperty state;
    public int label;

    public LoadContinuation(kotlin.coroutines.Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UiHelpers.awaitResult(null, this);
    }
}
