/*
 * Registers one block of custom-span content on a grid content host. The callback becomes a
 * GridContentBlock, the shape is wrapped in a renderer, and the resulting call is added with
 * intervals.a(1, call).
 */
package lazylayout;

import kotlin.jvm.functions.Function1;

public interface GridContentBinder {
    static void bindContent(GridContentBinder binder, Function1 callback, e1.c_2 shape) {
        // binder must be a GridContentHost, otherwise this cast throws ClassCastException.
        GridContentHost child = (GridContentHost) binder;
        child.getClass();
        GridContentBlock callback2 = new GridContentBlock(0, callback);
        y.i_2 valueCreator = new y.i_2(4, null);
        f0.f_2 renderer = new f0.f_2(shape, 1);
        e1.c_2 shape2 = new e1.c_2(renderer, true, -34608120);
        GridContentCall call = new GridContentCall(null, callback2, valueCreator, shape2);
        child.intervals.a(1, call);
        // Set only after registration, marking that the host now holds content with its own span
        // rule.
        child.hasCustomSpans = true;
    }
}
