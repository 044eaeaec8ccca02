package app.insights4;

import kotlin.Unit;
import app.hydration3.KindedCollectorKt;

/**
 * Forwards upstream through KindedCollector (collectWithIndexZ) with an index fixed by the variant given
 * at construction.
 */
public final class InsightsStepCollector implements kotlinx.coroutines.flow.Flow {

    public final int variant;

    public final kotlinx.coroutines.flow.Flow upstream;

    public InsightsStepCollector(kotlinx.coroutines.flow.Flow flow, int i) {
        this.variant = i;
        this.upstream = flow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // Variants 0 to 20 pass variant + 1, so variant 5 passes 6. From 21 the mapping shifts: 21
        // and 22 pass 23 and 24, and 24 through 26 pass 26 through 28. Indexes 22 and 25 are never
        // passed. Adding or removing a case changes which variants fall through to the default.
        switch (this.variant) {
            case 0:
                Object result = KindedCollectorKt.collectWithIndexZ(collector, 1, this.upstream, continuation);
                // A suspended result goes back unchanged so the caller suspends; a completed
                // result is replaced by Unit, dropping whatever collectWithIndex returned.
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            case 1:
                Object result2 = KindedCollectorKt.collectWithIndexZ(collector, 2, this.upstream, continuation);
                return result2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
            case 2:
                Object result3 = KindedCollectorKt.collectWithIndexZ(collector, 3, this.upstream, continuation);
                return result3 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result3 : Unit.INSTANCE;
            case 3:
                Object result4 = KindedCollectorKt.collectWithIndexZ(collector, 4, this.upstream, continuation);
                return result4 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result4 : Unit.INSTANCE;
            case 4:
                Object result5 = KindedCollectorKt.collectWithIndexZ(collector, 5, this.upstream, continuation);
                return result5 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result5 : Unit.INSTANCE;
            case 5:
                Object result6 = KindedCollectorKt.collectWithIndexZ(collector, 6, this.upstream, continuation);
                return result6 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result6 : Unit.INSTANCE;
            case 6:
                Object result7 = KindedCollectorKt.collectWithIndexZ(collector, 7, this.upstream, continuation);
                return result7 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result7 : Unit.INSTANCE;
            case 7:
                Object result8 = KindedCollectorKt.collectWithIndexZ(collector, 8, this.upstream, continuation);
                return result8 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result8 : Unit.INSTANCE;
            case 8:
                Object result9 = KindedCollectorKt.collectWithIndexZ(collector, 9, this.upstream, continuation);
                return result9 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result9 : Unit.INSTANCE;
            case 9:
                Object result10 = KindedCollectorKt.collectWithIndexZ(collector, 10, this.upstream, continuation);
                return result10 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result10 : Unit.INSTANCE;
            case 10:
                Object result11 = KindedCollectorKt.collectWithIndexZ(collector, 11, this.upstream, continuation);
                return result11 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result11 : Unit.INSTANCE;
            case 11:
                Object result12 = KindedCollectorKt.collectWithIndexZ(collector, 12, this.upstream, continuation);
                return result12 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result12 : Unit.INSTANCE;
            case 12:
                Object result13 = KindedCollectorKt.collectWithIndexZ(collector, 13, this.upstream, continuation);
                return result13 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result13 : Unit.INSTANCE;
            case 13:
                Object result14 = KindedCollectorKt.collectWithIndexZ(collector, 14, this.upstream, continuation);
                return result14 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result14 : Unit.INSTANCE;
            case 14:
                Object result15 = KindedCollectorKt.collectWithIndexZ(collector, 15, this.upstream, continuation);
                return result15 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result15 : Unit.INSTANCE;
            case 15:
                Object result16 = KindedCollectorKt.collectWithIndexZ(collector, 16, this.upstream, continuation);
                return result16 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result16 : Unit.INSTANCE;
            case 16:
                Object result17 = KindedCollectorKt.collectWithIndexZ(collector, 17, this.upstream, continuation);
                return result17 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result17 : Unit.INSTANCE;
            case 17:
                Object result18 = KindedCollectorKt.collectWithIndexZ(collector, 18, this.upstream, continuation);
                return result18 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result18 : Unit.INSTANCE;
            case 18:
                Object result19 = KindedCollectorKt.collectWithIndexZ(collector, 19, this.upstream, continuation);
                return result19 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result19 : Unit.INSTANCE;
            case 19:
                Object result20 = KindedCollectorKt.collectWithIndexZ(collector, 20, this.upstream, continuation);
                return result20 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result20 : Unit.INSTANCE;
            case 20:
                Object result21 = KindedCollectorKt.collectWithIndexZ(collector, 21, this.upstream, continuation);
                return result21 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result21 : Unit.INSTANCE;
            case 21:
                Object result22 = KindedCollectorKt.collectWithIndexZ(collector, 23, this.upstream, continuation);
                return result22 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result22 : Unit.INSTANCE;
            case 22:
                Object result23 = KindedCollectorKt.collectWithIndexZ(collector, 24, this.upstream, continuation);
                return result23 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result23 : Unit.INSTANCE;
            case 24:
                Object result24 = KindedCollectorKt.collectWithIndexZ(collector, 26, this.upstream, continuation);
                return result24 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result24 : Unit.INSTANCE;
            case 25:
                Object result25 = KindedCollectorKt.collectWithIndexZ(collector, 27, this.upstream, continuation);
                return result25 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result25 : Unit.INSTANCE;
            case 26:
                Object result26 = KindedCollectorKt.collectWithIndexZ(collector, 28, this.upstream, continuation);
                return result26 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result26 : Unit.INSTANCE;
            default:
                // Reached by variant 23, by any variant above 26 and by negative variants; all of
                // them pass 29.
                Object result27 = KindedCollectorKt.collectWithIndexZ(collector, 29, this.upstream, continuation);
                return result27 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result27 : Unit.INSTANCE;
        }
    }
}
