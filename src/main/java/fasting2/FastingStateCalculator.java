/*
 * Packs ten small three-argument suspend lambdas into one class, with caseIndex 0 to 9 choosing
 * the body. invoke casts the three arguments for the current index and copies them onto a fresh
 * instance with the same index. It does this directly, or through calculateState for 1 to 5 and
 * runOnReducer for 7 and 8, then calls invokeSuspend on that copy. invokeSuspend reads state and
 * flag back and returns at once without suspending: nullable IngredientFlags, reminder
 * NotificationData, a Boolean feature check, a reducer dispatch, or a Pair. The receiver's own
 * fields are only read, and only its flag, for indexes 7 and 8.
 */
package fasting2;

import kotlin.Pair;

import kotlin.Unit;

import java.time.LocalDateTime;

import java.time.LocalTime;

import java.util.Set;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import app.analytics.AppUtils;

import app.meal.MealPlanConfig;

import app.notification.permission.ReminderType;

import app.reminders2.NotificationData;

import app.state2.StateChangeLambda;

import app.state4.BatchingReducer;

import app.meal3.FeatureGroup;

import app.ui4.ComponentsKt;

import continuations.SuspendLambda;

import coroutine.core.CoroutineScope;

import fasting.FastingState2;

import ingredient.IngredientFlags;

import functions.Action;

// caseIndex selects which of the merged lambda bodies runs
public final class FastingStateCalculator extends SuspendLambda implements Action {
    /**
     * Holds the argument copied in by invoke, whose type follows caseIndex: IngredientFlags for 0,
     * FastingState2 for 1 to 5, Set for 6, BatchingReducer for 7 and 8, MealPlanConfig otherwise;
     * invokeSuspend casts it back to that type, so a mismatched pairing fails with
     * ClassCastException.
     */
    public Object state;
    /**
     * Fixed at construction; in invoke and invokeSuspend any index other than 0 to 8 runs the
     * MealPlanConfig body.
     */
    public final int caseIndex;
    /**
     * The Boolean argument, except for 7 and 8, where it is the receiver's own flag carried over
     * by runOnReducer.
     */
    public boolean flag;

    /**
     * Arity is always 3; flag and state keep their defaults until the caller fills them in.
     */
    public FastingStateCalculator(int i, Continuation continuation) {
        super(3, continuation);
        this.caseIndex = i;
    }

    /**
     * Builds a copy for indexes 1 to 5 carrying z and the fasting state and runs its body at once;
     * the default branch stands for 5, since invoke calls this only for 1 to 5.
     */
    public final Object calculateState(boolean z, FastingState2 fastingState2, Continuation continuation) {
        int i = this.caseIndex;
        switch (i) {
            case 1:
                FastingStateCalculator fastingStateCalculator = new FastingStateCalculator(1, continuation);
                fastingStateCalculator.flag = z;
                fastingStateCalculator.state = fastingState2;
                return fastingStateCalculator.invokeSuspend(Unit.a);
            case 2:
                FastingStateCalculator fastingStateCalculator2 = new FastingStateCalculator(2, continuation);
                fastingStateCalculator2.flag = z;
                fastingStateCalculator2.state = fastingState2;
                return fastingStateCalculator2.invokeSuspend(Unit.a);
            case 3:
                FastingStateCalculator fastingStateCalculator3 = new FastingStateCalculator(3, continuation);
                fastingStateCalculator3.flag = z;
                fastingStateCalculator3.state = fastingState2;
                return fastingStateCalculator3.invokeSuspend(Unit.a);
            case 4:
                FastingStateCalculator fastingStateCalculator4 = new FastingStateCalculator(4, continuation);
                fastingStateCalculator4.flag = z;
                fastingStateCalculator4.state = fastingState2;
                return fastingStateCalculator4.invokeSuspend(Unit.a);
            default:
                FastingStateCalculator fastingStateCalculator5 = new FastingStateCalculator(5, continuation);
                fastingStateCalculator5.flag = z;
                fastingStateCalculator5.state = fastingState2;
                return fastingStateCalculator5.invokeSuspend(Unit.a);
        }
    }

    /**
     * Casts the raw arguments by caseIndex: 0 to 5 take (Boolean, value), 6 and the default take
     * the value first and the Boolean second, and 7 and 8 take (BatchingReducer, CoroutineScope);
     * the third argument is always the Continuation handed to the new instance.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue;
        IngredientFlags ingredientFlags;
        Set set;
        switch (this.caseIndex) {
            case 0:
                // A null Boolean here throws NullPointerException on unboxing.
                booleanValue = ((Boolean) obj).booleanValue();
                ingredientFlags = (IngredientFlags) obj2;
                Continuation continuation = (Continuation) obj3;
                FastingStateCalculator fastingStateCalculator = new FastingStateCalculator(0, continuation);
                fastingStateCalculator.flag = booleanValue;
                fastingStateCalculator.state = ingredientFlags;
                return fastingStateCalculator.invokeSuspend(Unit.a);
            case 1:
                return calculateState(((Boolean) obj).booleanValue(), (FastingState2) obj2, (Continuation) obj3);
            case 2:
                return calculateState(((Boolean) obj).booleanValue(), (FastingState2) obj2, (Continuation) obj3);
            case 3:
                return calculateState(((Boolean) obj).booleanValue(), (FastingState2) obj2, (Continuation) obj3);
            case 4:
                return calculateState(((Boolean) obj).booleanValue(), (FastingState2) obj2, (Continuation) obj3);
            case 5:
                return calculateState(((Boolean) obj).booleanValue(), (FastingState2) obj2, (Continuation) obj3);
            case 6:
                set = (Set) obj;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                Continuation continuation2 = (Continuation) obj3;
                FastingStateCalculator fastingStateCalculator2 = new FastingStateCalculator(6, continuation2);
                fastingStateCalculator2.state = set;
                fastingStateCalculator2.flag = booleanValue2;
                return fastingStateCalculator2.invokeSuspend(Unit.a);
            case 7:
                // The flag for the new instance comes from this object, not from the arguments.
                return runOnReducer((BatchingReducer) obj, (CoroutineScope) obj2, (Continuation) obj3);
            case 8:
                return runOnReducer((BatchingReducer) obj, (CoroutineScope) obj2, (Continuation) obj3);
            default:
                MealPlanConfig mealPlanConfig = (MealPlanConfig) obj;
                booleanValue = ((Boolean) obj2).booleanValue();
                Continuation continuation3 = (Continuation) obj3;
                FastingStateCalculator fastingStateCalculator3 = new FastingStateCalculator(9, continuation3);
                fastingStateCalculator3.state = mealPlanConfig;
                fastingStateCalculator3.flag = booleanValue;
                return fastingStateCalculator3.invokeSuspend(Unit.a);
        }
    }

    /**
     * Runs the body chosen by caseIndex on the fields invoke copied in; every branch first passes
     * obj to AppUtils.unwrapAndThrow, then returns its value directly rather than a suspension
     * marker.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        LocalDateTime plusHours;
        int i = this.caseIndex;
        Long l = null;
        LocalTime localTime = null;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.unwrapAndThrow(obj);
                boolean z2 = this.flag;
                IngredientFlags ingredientFlags = (IngredientFlags) this.state;
                // Flag true yields null and false yields the flags unchanged, e.g. (true, flags)
                // gives null.
                if (!z2) {
                    return ingredientFlags;
                }
                return null;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.unwrapAndThrow(obj);
                boolean z3 = this.flag;
                FastingState2 fastingState2 = (FastingState2) this.state;
                int i2 = fastingState2.c.e;
                ReminderType reminderType = ReminderType.OVERFULFILLED_GOAL;
                LocalDateTime localDateTime2 = fastingState2.f;
                if (localDateTime2 != null) {
                    if (!ComponentsKt.hasDetails(fastingState2)) {
                        localDateTime2 = null;
                    }
                    // Adds the int read above as hours and keeps only the time of day, so the date
                    // is dropped: 20:00 plus 16 hours gives 12:00 the next day, sent as 43200
                    // seconds.
                    if (localDateTime2 != null && (plusHours = localDateTime2.plusHours(i2)) != null) {
                        LocalTime localTime2 = plusHours.toLocalTime();
                        if (localTime2 != null) {
                            l = new Long(localTime2.toSecondOfDay());
                        }
                    }
                }
                // The last three fields are always null in the reminder bodies; the seconds value
                // is null when the timestamp is missing or hasDetails is false, yet the type and
                // flag are still sent.
                return new NotificationData(reminderType, z3, l, null, null, null);
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.unwrapAndThrow(obj);
                boolean z4 = this.flag;
                FastingState2 fastingState22 = (FastingState2) this.state;
                FastingState2 fastingState23 = fastingState22;
                ReminderType reminderType2 = ReminderType.FASTING_GOAL_REACHED;
                // Sends the time of day of f itself, kept only when hasDetails is true, e.g. 08:30
                // is sent as 30600.
                LocalDateTime localDateTime3 = fastingState22.f;
                if (localDateTime3 != null) {
                    localTime = localDateTime3.toLocalTime();
                }
                if (!ComponentsKt.hasDetails(fastingState23)) {
                    localTime = null;
                }
                if (localTime != null) {
                    l = new Long(localTime.toSecondOfDay());
                }
                return new NotificationData(reminderType2, z4, l, null, null, null);
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.unwrapAndThrow(obj);
                boolean z5 = this.flag;
                FastingState2 fastingState24 = (FastingState2) this.state;
                ReminderType reminderType3 = ReminderType.LAST_HOUR;
                LocalDateTime localDateTime4 = fastingState24.f;
                LocalTime localTime3 = localDateTime4 != null ? localDateTime4.toLocalTime() : null;
                if (localTime3 != null) {
                    if (!ComponentsKt.hasDetails(fastingState24)) {
                        localTime3 = null;
                    }
                    if (localTime3 != null) {
                        // LocalTime arithmetic wraps around midnight, so 00:30 minus one hour
                        // gives 23:30, sent as 84600.
                        LocalTime minusHours = localTime3.minusHours(1L);
                        if (minusHours != null) {
                            l = new Long(minusHours.toSecondOfDay());
                        }
                    }
                }
                return new NotificationData(reminderType3, z5, l, null, null, null);
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.unwrapAndThrow(obj);
                boolean z6 = this.flag;
                FastingState2 fastingState25 = (FastingState2) this.state;
                ReminderType reminderType4 = ReminderType.ONE_HOUR_BEFORE_FAST;
                // Unlike cases 1 to 3, this body reads the LocalTime at c.A instead of f and keeps
                // it only when hasDetails is false; e.g. 18:00 shifts to 17:00, sent as 61200.
                LocalTime localTime4 = fastingState25.c.A;
                if (ComponentsKt.hasDetails(fastingState25)) {
                    localTime4 = null;
                }
                if (localTime4 != null) {
                    LocalTime minusHours2 = localTime4.minusHours(1L);
                    if (minusHours2 != null) {
                        l = new Long(minusHours2.toSecondOfDay());
                    }
                }
                return new NotificationData(reminderType4, z6, l, null, null, null);
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.unwrapAndThrow(obj);
                boolean z7 = this.flag;
                FastingState2 fastingState26 = (FastingState2) this.state;
                ReminderType reminderType5 = ReminderType.FASTING_START;
                // Same source and hasDetails rule as case 4 but with no one-hour shift, so 18:00
                // is sent as 64800.
                LocalTime localTime5 = fastingState26.c.A;
                if (ComponentsKt.hasDetails(fastingState26)) {
                    localTime5 = null;
                }
                if (localTime5 != null) {
                    l = new Long(localTime5.toSecondOfDay());
                }
                return new NotificationData(reminderType5, z7, l, null, null, null);
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.unwrapAndThrow(obj);
                Set set = (Set) this.state;
                boolean z8 = this.flag;
                // A null set counts as holding neither group, so the flag alone decides: (null,
                // true) gives true, (empty set, false) gives false.
                if ((set != null && (set.contains(FeatureGroup.ALL_FEATURES) || set.contains(FeatureGroup.MAIN))) || z8) {
                    return true;
                }
                return false;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.unwrapAndThrow(obj);
                BatchingReducer batchingReducer = (BatchingReducer) this.state;
                // Dispatches with code 5 and then calls flushPending; case 8 below dispatches code
                // 7 and does not flush.
                batchingReducer.dispatch(new StateChangeLambda(5, this.flag));
                batchingReducer.flushPending();
                return Unit.a;
            case 8:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.unwrapAndThrow(obj);
                ((BatchingReducer) this.state).dispatch(new StateChangeLambda(7, this.flag));
                return Unit.a;
            // Reached for index 9 and for any other index not listed above.
            default:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.unwrapAndThrow(obj);
                return new Pair((MealPlanConfig) this.state, Boolean.valueOf(this.flag));
        }
    }

    /**
     * Builds the copy for 7 or 8 with the receiver's flag and the given reducer, then runs it at
     * once; any index other than 7 maps to 8.
     */
    public final Object runOnReducer(BatchingReducer batchingReducer, CoroutineScope coroutineScope, Continuation continuation) {
        switch (this.caseIndex) {
            case 7:
                FastingStateCalculator fastingStateCalculator = new FastingStateCalculator(this.flag, continuation, 7);
                fastingStateCalculator.state = batchingReducer;
                return fastingStateCalculator.invokeSuspend(Unit.a);
            default:
                FastingStateCalculator fastingStateCalculator2 = new FastingStateCalculator(this.flag, continuation, 8);
                fastingStateCalculator2.state = batchingReducer;
                return fastingStateCalculator2.invokeSuspend(Unit.a);
        }
    }

    /**
     * Used by runOnReducer so that flag is in place before state is assigned.
     */
    public FastingStateCalculator(boolean z, Continuation continuation, int i) {
        super(3, continuation);
        this.caseIndex = i;
        this.flag = z;
    }
}
