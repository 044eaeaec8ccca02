/*
 * Picks an index from the variant on each collection and hands the collector, that index and the
 * stored upstream to CodeHelpers.collectWithIndex, which does the collecting. The object holds no
 * other state: both fields are final and set once in the constructor, so a given instance uses the
 * same index on every call. Every branch handles suspension the same way, so the cases differ only
 * in the index they pass.
 */
package app.insights4;

import kotlin.Unit;
import app.util.CodeHelpers;

/**
 * Forwards upstream through CodeHelpers.collectWithIndex with an index fixed by the variant given
 * at construction.
 * InsightsStepCollector's variants other than 1 (moved whole from it): no built code constructs them (BaseInputField,
 * variant 8, is out); a variant moves back into InsightsStepCollector, with its KindedCollector kind, when a built caller
 * constructs it.
 */
public final class InsightsStepCollectorPending implements gq.i_2 {

    /**
     * Read only by the switch in d. A value with no case, such as 1, 23 or 27, is not rejected and
     * maps to 29.
     */
    public final int variant;

    /**
     * Handed unchanged to collectWithIndex on every call; this class never reads from it itself.
     */
    public final gq.i_2 upstream;

    /**
     * The arguments come upstream first and variant second, the reverse of the field order;
     * nothing here checks the int's range or a null upstream.
     */
    public InsightsStepCollectorPending(gq.i_2 flow, int i) {
        // The two assignments are independent, since neither field is read until d runs.
        this.variant = i;
        this.upstream = flow;
    }

    /**
     * Can be called more than once; each call makes a new collectWithIndex call with the same
     * index and upstream and the continuation it was given.
     */
    @Override
    public final Object d(gq.j_2 collector, an.c_2 continuation) {
        // Variants 0 to 20 pass variant + 1, so variant 5 passes 6. From 21 the mapping shifts: 21
        // and 22 pass 23 and 24, and 24 through 26 pass 26 through 28. Indexes 22 and 25 are never
        // passed. Adding or removing a case changes which variants fall through to the default.
        switch (this.variant) {
            // Lowest explicit case: variant 0 passes index 1.
            case 0:
                Object result = CodeHelpers.collectWithIndex(collector, 1, this.upstream, continuation);
                // A suspended result goes back unchanged so the caller suspends; a completed
                // result is replaced by Unit, dropping whatever collectWithIndex returned.
                return result == bn.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            // Variant 1 has no case, so it goes to the default and passes 29, not 2.
            case 2:
                Object result3 = CodeHelpers.collectWithIndex(collector, 3, this.upstream, continuation);
                return result3 == bn.a_2.COROUTINE_SUSPENDED ? result3 : Unit.a;
            case 3:
                Object result4 = CodeHelpers.collectWithIndex(collector, 4, this.upstream, continuation);
                return result4 == bn.a_2.COROUTINE_SUSPENDED ? result4 : Unit.a;
            case 4:
                Object result5 = CodeHelpers.collectWithIndex(collector, 5, this.upstream, continuation);
                return result5 == bn.a_2.COROUTINE_SUSPENDED ? result5 : Unit.a;
            case 5:
                Object result6 = CodeHelpers.collectWithIndex(collector, 6, this.upstream, continuation);
                return result6 == bn.a_2.COROUTINE_SUSPENDED ? result6 : Unit.a;
            case 6:
                Object result7 = CodeHelpers.collectWithIndex(collector, 7, this.upstream, continuation);
                return result7 == bn.a_2.COROUTINE_SUSPENDED ? result7 : Unit.a;
            case 7:
                Object result8 = CodeHelpers.collectWithIndex(collector, 8, this.upstream, continuation);
                return result8 == bn.a_2.COROUTINE_SUSPENDED ? result8 : Unit.a;
            case 8:
                Object result9 = CodeHelpers.collectWithIndex(collector, 9, this.upstream, continuation);
                return result9 == bn.a_2.COROUTINE_SUSPENDED ? result9 : Unit.a;
            case 9:
                Object result10 = CodeHelpers.collectWithIndex(collector, 10, this.upstream, continuation);
                return result10 == bn.a_2.COROUTINE_SUSPENDED ? result10 : Unit.a;
            case 10:
                Object result11 = CodeHelpers.collectWithIndex(collector, 11, this.upstream, continuation);
                return result11 == bn.a_2.COROUTINE_SUSPENDED ? result11 : Unit.a;
            case 11:
                Object result12 = CodeHelpers.collectWithIndex(collector, 12, this.upstream, continuation);
                return result12 == bn.a_2.COROUTINE_SUSPENDED ? result12 : Unit.a;
            case 12:
                Object result13 = CodeHelpers.collectWithIndex(collector, 13, this.upstream, continuation);
                return result13 == bn.a_2.COROUTINE_SUSPENDED ? result13 : Unit.a;
            case 13:
                Object result14 = CodeHelpers.collectWithIndex(collector, 14, this.upstream, continuation);
                return result14 == bn.a_2.COROUTINE_SUSPENDED ? result14 : Unit.a;
            case 14:
                Object result15 = CodeHelpers.collectWithIndex(collector, 15, this.upstream, continuation);
                return result15 == bn.a_2.COROUTINE_SUSPENDED ? result15 : Unit.a;
            case 15:
                Object result16 = CodeHelpers.collectWithIndex(collector, 16, this.upstream, continuation);
                return result16 == bn.a_2.COROUTINE_SUSPENDED ? result16 : Unit.a;
            case 16:
                Object result17 = CodeHelpers.collectWithIndex(collector, 17, this.upstream, continuation);
                return result17 == bn.a_2.COROUTINE_SUSPENDED ? result17 : Unit.a;
            case 17:
                Object result18 = CodeHelpers.collectWithIndex(collector, 18, this.upstream, continuation);
                return result18 == bn.a_2.COROUTINE_SUSPENDED ? result18 : Unit.a;
            case 18:
                Object result19 = CodeHelpers.collectWithIndex(collector, 19, this.upstream, continuation);
                return result19 == bn.a_2.COROUTINE_SUSPENDED ? result19 : Unit.a;
            case 19:
                Object result20 = CodeHelpers.collectWithIndex(collector, 20, this.upstream, continuation);
                return result20 == bn.a_2.COROUTINE_SUSPENDED ? result20 : Unit.a;
            // Last case of the plus-one run: variant 20 passes 21.
            case 20:
                Object result21 = CodeHelpers.collectWithIndex(collector, 21, this.upstream, continuation);
                return result21 == bn.a_2.COROUTINE_SUSPENDED ? result21 : Unit.a;
            case 21:
                // The local names follow the case order, not the index passed: result22 holds the
                // result for variant 21, which passes 23.
                Object result22 = CodeHelpers.collectWithIndex(collector, 23, this.upstream, continuation);
                return result22 == bn.a_2.COROUTINE_SUSPENDED ? result22 : Unit.a;
            case 22:
                Object result23 = CodeHelpers.collectWithIndex(collector, 24, this.upstream, continuation);
                return result23 == bn.a_2.COROUTINE_SUSPENDED ? result23 : Unit.a;
            // Variant 23 has no case. Between 22 and 24 the mapping therefore leaves the +2 offset
            // for the default's fixed 29, then returns to +2 here.
            case 24:
                Object result24 = CodeHelpers.collectWithIndex(collector, 26, this.upstream, continuation);
                return result24 == bn.a_2.COROUTINE_SUSPENDED ? result24 : Unit.a;
            case 25:
                Object result25 = CodeHelpers.collectWithIndex(collector, 27, this.upstream, continuation);
                return result25 == bn.a_2.COROUTINE_SUSPENDED ? result25 : Unit.a;
            // Highest explicit case: variant 26 passes 28, while variant 27 reaches the default
            // and passes 29.
            case 26:
                Object result26 = CodeHelpers.collectWithIndex(collector, 28, this.upstream, continuation);
                return result26 == bn.a_2.COROUTINE_SUSPENDED ? result26 : Unit.a;
            default:
                // Reached by variant 23, by any variant above 26 and by negative variants; all of
                // them pass 29.
                Object result27 = CodeHelpers.collectWithIndex(collector, 29, this.upstream, continuation);
                // Because of the default, every int reaches some branch, so an unknown variant is
                // never rejected here.
                return result27 == bn.a_2.COROUTINE_SUSPENDED ? result27 : Unit.a;
        }
    }
}
