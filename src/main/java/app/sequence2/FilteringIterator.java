/*
 * Lazily walks a source sequence. Mode 0, built from WeekPlanFlow, yields the elements whose
 * predicate result equals expectedResult; mode 1, built from FlowUtilsKt, yields the leading run
 * that passes the predicate. hasNext and next share a one-element lookahead in nextItem, with its
 * status in state, so they can be called in any order without skipping elements.
 */
package app.sequence2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import markers.ReadOnlyMarker;

public final class FilteringIterator implements Iterator, ReadOnlyMarker {
    /**
     * Kind of iteration:
     * - 0: skips elements whose predicate result differs from the expected one
     * - 1: stops at the first element that fails the predicate
     */
    public final int mode;

    public final Sequence source;
    public final Iterator sourceIterator;

    //-1 for unknown, 0 for done, 1 for continue
    public int state = -1;
    public Object nextItem;

    public FilteringIterator(FlowUtilsKt source) {
        this.mode = 1;
        this.source = source;
        sourceIterator = ((Sequence) source.sequence).iterator();
    }

    public FilteringIterator(WeekPlanFlow source) {
        this.mode = 0;
        this.source = source;
        sourceIterator = source.sequence.iterator();
    }

    /**
     * Pulls elements until one matches. With predicate "is even" and expectedResult true, the
     * source 1,2,3,4 yields 2, then 4, and state becomes 0 once the source runs out.
     */
    public final void computeNextMatching() {
        while(sourceIterator.hasNext()) {
            final Object e = sourceIterator.next();
            if (((boolean)((WeekPlanFlow) source).predicate.invoke(e)) == ((WeekPlanFlow) source).expectedResult) {
                nextItem = e;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    /**
     * Examines at most one element per call. With predicate "below 3", the source 1,2,5,1 yields 1
     * and 2; the 5 is consumed and ends iteration, so the final 1 is never returned.
     */
    public final void computeNextNonMatching() {
        if (sourceIterator.hasNext()) {
            final Object e = sourceIterator.next();
            if ((boolean)((Function1) ((FlowUtilsKt) source).predicate).invoke(e)) {
                state = 1;
                nextItem = e;
                return;
            }
        }
        state = 0;
    }

    /**
     * Only state -1 triggers a pull, so repeated hasNext calls do not advance, and once state is 0
     * it stays 0.
     */
    @Override public final boolean hasNext() { 
        switch(mode) {
            case 0: if (state == -1) computeNextMatching();
            return state == 1;

            default: if (state == -1) computeNextNonMatching();
            return state == 1;
        }
    }

    @Override public final Object next() {
        switch(mode) {
            case 0: {
                if (state == -1) computeNextMatching();
                if (state == 0) throw new NoSuchElementException();
                final Object answer = nextItem;
                // Clearing nextItem drops the reference to the returned element; resetting state
                // to -1 makes the next call fetch a fresh one.
                nextItem = null;
                state = -1;
                return answer;
            }

            default: {
                if (state == -1) computeNextNonMatching();
                if (state == 0) throw new NoSuchElementException();
                final Object answer = nextItem;
                nextItem = null;
                state = -1;
                return answer;
            }
        }
    }

    @Override public final void remove() {throw new UnsupportedOperationException("Operation is not supported for read-only collection");}
}
