/*
 * Keeps a suspended LegalPopupTimesProvider.getLegalPopupTimes call resumable, holding the
 * provider, the resume result, the label, and an owner slot.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LegalPopupTimesContinuation extends ContinuationImpl {
    public LegalPopupTimesProvider savedOwner;
    public final LegalPopupTimesProvider owner;
    public Object result;
    public int label;

    public LegalPopupTimesContinuation(LegalPopupTimesProvider legalPopupTimesProvider, Continuation continuation) {
        super(continuation);
        this.owner = legalPopupTimesProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume, so getLegalPopupTimes goes on with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLegalPopupTimes(this);
    }
}
