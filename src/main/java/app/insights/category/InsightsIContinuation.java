/*
 * Continuation state for ContentVisibilityCollector.emit. It holds the resumed result, the state
 * label and a second collector field across suspension points.
 */
package app.insights.category;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InsightsIContinuation extends ContinuationImpl {
    /**
     * This class never assigns this field; it is a slot the emit state machine can use to keep a
     * collector reference across suspensions.
     */
    public ContentVisibilityCollector delegate;
    public Object result;
    public int label;
    public final ContentVisibilityCollector owner;

    public InsightsIContinuation(ContentVisibilityCollector contentVisibilityCollector, Continuation continuation) {
        super(continuation);
        this.owner = contentVisibilityCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the label with the sign bit marks a resume before emit is re-entered with this
        // continuation, so it continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
