package app.recipe;

/**
 * Continuation of Store.getBundleDeepLink, re-entered with a null first argument and this object.
 */
public final class PairCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public PairCallContinuation(
                Store store,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.store = store;
        }

        public final Store store;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            // Label 1 becomes -2147483647 after the OR.
            this.label |= Integer.MIN_VALUE;
            return store.getBundleDeepLink(null, this);
        }
    }
