/*
 * Suspension frame for SwitchingLambda.invoke. It stores the value it is resumed with, sets the
 * top bit of resultFlags, and calls invoke again with null and itself.
 */
package app.fasting.ui2;

import an.Continuation;
import app.actions.SwitchingLambda;
import cn.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
        public Object result;
        public int resultFlags;
        public final SwitchingLambda owner;

        public SuspendContinuation(SwitchingLambda switchingLambda, Continuation continuation) {
            super(continuation);
            this.owner = switchingLambda;
        }

        @Override // cn.ContinuationImpl
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The bit is set before invoke is entered again, so invoke sees the frame already
            // flagged.
            this.resultFlags |= 0x80000000;
            return this.owner.invoke(null, this);
        }
    }
