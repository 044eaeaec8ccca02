/*
 * A two-argument function that, when run, puts a new weight into PersonalViewModel's user state
 * and then saves a flag to the hydration preference useRecommendationPref. i builds a fresh
 * instance through s for the given continuation and runs its u with Unit. u does both writes in
 * that order and returns Unit.
 */
package app.personal;

import delegate.PreferenceDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.meal3.MutableUser;

import app.prefs.HydrationPreferences;

import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel;

public final class UpdateWeightSuspendLambda extends cn.i_2 implements Function2 {
    /**
     * Captured values; s copies all three into each new instance, so every run works with the same
     * view model, weight and flag.
     */
    public final PersonalViewModel this$0;
    public final float $weight;
    public final boolean $enabled;

    public UpdateWeightSuspendLambda(PersonalViewModel personalViewModel, float f, boolean z, an.c_2 continuation) {
        super(2, continuation);
        this.this$0 = personalViewModel;
        this.$weight = f;
        this.$enabled = z;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // The arguments must be a dq.i0_2 and an an.c_2, or the casts throw ClassCastException.
        return ((UpdateWeightSuspendLambda) s((dq.i0_2) obj, (an.c_2) obj2)).u(Unit.INSTANCE);
    }

    @Override
    public final an.c_2 s(Object obj, an.c_2 continuation) {
        return new UpdateWeightSuspendLambda(this.this$0, this.$weight, this.$enabled, continuation);
    }

    @Override
    public final Object u(Object obj) {
        bn.a_2 coroutineSingletons = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        // The float weight is widened to double for the copy: 72.5f stays exactly 72.5, but 72.3f
        // becomes about 72.30000305.
        PersonalViewModel personalViewModel = this.this$0;
        gq.j2_2 userState = personalViewModel.userState;
        // Only the weight value changes; every other field keeps its current value.
        userState.j(MutableUser.copy((MutableUser) userState.getValue(), null, null, null, null, null, null, false, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, (double) this.$weight, null, null, -1, 30));
        // The preference is written after the user state, so if setValue throws, the new weight is
        // already in place.
        HydrationPreferences hydrationPreferences = personalViewModel.hydrationRepository.preferences;
        PreferenceDelegate useRecommendationPref = hydrationPreferences.useRecommendationPref;
        rn.t_2 property = HydrationPreferences.$$delegatedProperties[0];
        useRecommendationPref.setValue(hydrationPreferences, this.$enabled, property);
        return Unit.INSTANCE;
    }
}
