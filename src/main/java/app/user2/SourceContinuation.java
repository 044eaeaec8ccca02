/*
 * Keeps a suspended MedicationAllowedInteractor.isMedicationAllowed call resumable, with slots for
 * CaloriesPreferences and an e0_2 value kept across a suspension, plus the result and label.
 */
package app.user2;

import kn.e0_2;
import app.prefs2.CaloriesPreferences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public final MedicationAllowedInteractor owner;
    public Object result;
    public CaloriesPreferences savedSource;
    public e0_2 holder;
    public int label;

    public SourceContinuation(MedicationAllowedInteractor medicationAllowedInteractor, Continuation continuation) {
        super(continuation);
        this.owner = medicationAllowedInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, so isMedicationAllowed continues from the
        // stored state and the saved slots.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isMedicationAllowed(this);
    }
}
