/*
 * Draw modifier that invokes block with the scope, then calls a() on it; the scope must be a
 * d2.m0_2.
 */
package app.painter;

import d2.m0_2;
import d2.s_2;
import ui.modifier.o_2;
import kotlin.jvm.functions.Function1;

public final class DrawWithContentNode extends o_2 implements s_2 {
    public Function1 block;

    /**
     * Defines the behavior of drawing a modifier.
     */
    @Override
    public final void f(q1.e_2 scope) {
        block.invoke(scope);
        ((m0_2) scope).a();
    }
}
