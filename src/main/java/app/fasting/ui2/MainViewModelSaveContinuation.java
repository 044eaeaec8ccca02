/*
 * Suspension frame for MainViewModel.setupRemindersIfNeeded. It records the resumed value, flags
 * itself as resumed, and enters that method again with itself as the continuation.
 */
package app.fasting.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import tech.torravel.fastingapp.ui.main.MainViewModel;

public final class MainViewModelSaveContinuation extends ContinuationImpl {
        public int label;
        public MainViewModel model;
        public Object result;
        public final MainViewModel owner;

        public MainViewModelSaveContinuation(MainViewModel mainViewModel, Continuation continuation) {
            super(continuation);
            this.owner = mainViewModel;
        }

        @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the top bit of label tells setupRemindersIfNeeded that this frame is being
            // resumed rather than freshly created.
            this.label |= 0x80000000;
            return this.owner.setupRemindersIfNeeded(this);
        }
    }
