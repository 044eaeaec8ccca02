package app.personal;

import preference.PreferenceDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.meal3.MutableUser;

import app.prefs.HydrationPreferences;

import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel;

/**
 * Coroutine body that writes a new weight into the user state and then stores the recommendation
 * flag. It never suspends.
 */
public final class UpdateWeightSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PersonalViewModel this$0;
    public final float $weight;
    public final boolean $enabled;

    public UpdateWeightSuspendLambda(PersonalViewModel personalViewModel, float f, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = personalViewModel;
        this.$weight = f;
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given scope and continuation, then runs it with Unit.
        return ((UpdateWeightSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The new instance gets the same weight and flag, so every run uses the values captured at
        // creation.
        return new UpdateWeightSuspendLambda(this.this$0, this.$weight, this.$enabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PersonalViewModel personalViewModel = this.this$0;
        kotlinx.coroutines.flow.MutableStateFlow userState = personalViewModel.userState;
        // Only the weight value changes; every other field keeps its current value.
        userState.setValue(MutableUser.copy((MutableUser) userState.getValue(), null, null, null, null, null, null, false, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, (double) this.$weight, null, null, -1, 30));
        // The weight is set before the flag is written. Both happen in one call, with no
        // suspension between them.
        HydrationPreferences hydrationPreferences = personalViewModel.hydrationRepository.preferences;
        PreferenceDelegate useRecommendationPref = hydrationPreferences.useRecommendationPref;
        // Index 0 of the delegated properties is the property handle passed for this preference.
        kotlin.reflect.KProperty property = HydrationPreferences.$$delegatedProperties[0];
        useRecommendationPref.setValue(hydrationPreferences, this.$enabled, property);
        return Unit.INSTANCE;
    }
}
