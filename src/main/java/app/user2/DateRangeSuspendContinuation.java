/*
 * Suspension frame for LegalPopupVisibilityInteractor.resolvePopupState. Its fields keep the popup
 * config, the start and end dates and two UserFlowType results across suspensions. Resuming stores
 * the new value, sets the sign bit of stateBits and calls resolvePopupState again with this frame.
 */
package app.user2;

import java.time.LocalDateTime;

import app.legal.LegalPopupConfig;
import app.meal3.UserFlowType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DateRangeSuspendContinuation extends ContinuationImpl {

    public UserFlowType endResult;

    public LegalPopupConfig dateHolder;

    public LocalDateTime startDate;

    public LocalDateTime endDate;

    public Object value;

    public int stateBits;

    public LegalPopupVisibilityInteractor cursor;

    public UserFlowType startResult;

    /**
     * The owner is fixed at construction. cursor is a separate, writable slot of the same type.
     */
    public final LegalPopupVisibilityInteractor owner;

    public DateRangeSuspendContinuation(LegalPopupVisibilityInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.resolvePopupState(this);
    }
}
