/*
 * Keeps the state of a suspended PickerLayout.runLayoutJobs call. The owner, three integer
 * references and a result slot survive between suspension and resumption, and resuming re-enters
 * runLayoutJobs with this same object.
 */
package app.picker.text;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class MeasureContinuation extends ContinuationImpl {
    public Object maxHeightRef;
    public Ref.IntRef minHeightRef;
    public Ref.IntRef minWidthRef;
    public PickerLayout owner;
    public final PickerLayout ownerRef;
    public Ref.IntRef maxWidthRef;
    public int labelMask;

    public MeasureContinuation(PickerLayout pickerLayout, Continuation continuation) {
        super(continuation);
        this.ownerRef = pickerLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the resumed result and flag the label before re-entering the suspended call.
        this.maxHeightRef = obj;
        // Only the top bit is set, so the lower bits of labelMask are kept.
        this.labelMask |= Integer.MIN_VALUE;
        return PickerLayout.runLayoutJobs(this.ownerRef, this);
    }
}
