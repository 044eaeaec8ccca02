/*
 * Comparator whose rule is chosen by kind: kind 0 calls the Function2 stored in source, and any
 * other kind orders by the int that the source's f returns.
 */
package app.ui.collectors;

import java.util.Comparator;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Object source;

    public ComparatorAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int compare(Object t, Object t1) {
        switch (this.kind) {
            case 0: {
                return ((Number) ((Function2) this.source).invoke(t, t1)).intValue();
            }
            default: {
                y5.y_2 extractor = (y5.y_2) this.source;
                Pattern pattern = y5.z_2.a;
                // The subtraction runs in reverse, so f(t)=3 and f(t1)=5 give 2 and t sorts after
                // t1, which puts larger values first.
                return extractor.f(t1) - extractor.f(t);
            }
        }
    }
}
